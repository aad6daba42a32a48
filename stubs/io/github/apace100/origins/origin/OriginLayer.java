package io.github.apace100.origins.origin;

import net.minecraft.class_2960;

/** Small replacement for Origins' layer. */
public record OriginLayer(class_2960 id) {
}
