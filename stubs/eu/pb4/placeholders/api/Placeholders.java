package eu.pb4.placeholders.api;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

/** Small replacement for Placeholder API. */
public final class Placeholders {
    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%: ]+:[^%]+)%");
    private static final Map<String, BiFunction<PlaceholderContext, String, PlaceholderResult>> HANDLERS = new HashMap<>();

    public static void register(class_2960 id, BiFunction<PlaceholderContext, String, PlaceholderResult> handler) {
        HANDLERS.put(id.toString(), handler);
    }

    public static class_2561 parseText(String text, PlaceholderContext context) {
        return class_2561.method_43470(PLACEHOLDER.matcher(text).replaceAll(match -> {
            var handler = HANDLERS.get(match.group(1));
            // Handlers always get a null argument here, while Placeholder API passes any text
            // written after the placeholder id.
            class_2561 value = handler == null ? null : handler.apply(context, null).text();
            return Matcher.quoteReplacement(value == null ? match.group() : value.getString());
        }));
    }
}
