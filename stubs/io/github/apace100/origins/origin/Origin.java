package io.github.apace100.origins.origin;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/** Small replacement for Origins' Origin and each player's origins by layer. */
public class Origin {
    public static final Origin EMPTY = new Origin(class_2960.method_60655("origins", "empty"), class_2561.method_43473());
    private static final Map<class_3222, Map<OriginLayer, Origin>> HELD = new HashMap<>();

    private final class_2960 id;
    private final class_2561 name;

    public Origin(class_2960 id, class_2561 name) {
        this.id = id;
        this.name = name;
    }

    public class_2960 getId() {
        return id;
    }

    public class_2561 getName() {
        return name;
    }

    /**
     * Origins are kept in one static map keyed by the player record, not on the player as in
     * Origins.
     */
    public static Map<OriginLayer, Origin> get(class_3222 player) {
        return HELD.computeIfAbsent(player, p -> new HashMap<>());
    }
}
