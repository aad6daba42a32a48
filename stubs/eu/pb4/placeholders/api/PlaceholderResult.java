package eu.pb4.placeholders.api;

import net.minecraft.class_2561;

/** Small replacement for Placeholder API's result. */
public record PlaceholderResult(class_2561 text) {
    public static PlaceholderResult value(class_2561 text) {
        return new PlaceholderResult(text);
    }

    /**
     * The reason is dropped and the text is null, while Placeholder API's invalid result keeps the
     * reason.
     */
    public static PlaceholderResult invalid(String reason) {
        return new PlaceholderResult(null);
    }
}
