package io.github.apace100.origins.origin;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

/** Small replacement for Origins' layers loaded from data packs. */
public final class OriginLayerManager {
    public static final Map<class_2960, OriginLayer> LAYERS = new HashMap<>();

    public static OriginLayer getNullable(class_2960 id) {
        return LAYERS.get(id);
    }
}
