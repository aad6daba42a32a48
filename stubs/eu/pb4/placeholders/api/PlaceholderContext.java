package eu.pb4.placeholders.api;

import net.minecraft.class_3222;

/** Small replacement for Placeholder API's context. */
public record PlaceholderContext(class_3222 player) {
    public boolean hasPlayer() {
        return player != null;
    }
}
