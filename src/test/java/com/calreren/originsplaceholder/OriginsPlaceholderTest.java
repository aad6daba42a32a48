/*
 * Checks both origin placeholders through the stub parser and stub Origins maps and compares the
 * plain strings. Before each test, start runs the mod's initializer, registers one layer and gives
 * a player an origin on it. The stubs keep their state in static maps, and the player record is
 * equal to any other with the same name, so start resets what each test relies on.
 */
package com.calreren.originsplaceholder;

import static org.junit.Assert.assertEquals;

import eu.pb4.placeholders.api.PlaceholderContext;
import eu.pb4.placeholders.api.Placeholders;

import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginLayer;
import io.github.apace100.origins.origin.OriginLayerManager;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.junit.Before;
import org.junit.Test;

/** Both placeholders, as a host mod reads them. */
public class OriginsPlaceholderTest {
    private static final OriginLayer LAYER = new OriginLayer(class_2960.method_60655("origins", "origin"));
    private final class_3222 player = new class_3222("Alex");

    /**
     * Runs before every test; the handlers and the layer are put again into the same maps, and the
     * put replaces any origin an earlier test left for this player.
     */
    @Before
    public void start() {
        new OriginsPlaceholder().onInitialize();
        OriginLayerManager.LAYERS.put(LAYER.id(), LAYER);
        Origin.get(player).put(LAYER, new Origin(class_2960.method_60655("origins", "human"), class_2561.method_43470("Human")));
    }

    private static String parse(class_3222 player) {
        return Placeholders.parseText("%origins:name% %origins:id%", new PlaceholderContext(player)).getString();
    }

    @Test
    public void givesOriginOnLayerToPlayersOnly() {
        assertEquals("Human origins:human", parse(player));
        // A null player leaves both placeholders as written, because the stub parser keeps the
        // match whenever a handler's result has null text.
        assertEquals("%origins:name% %origins:id%", parse(null));
    }

    @Test
    public void givesNoneForMissingLayerEmptyOriginOrOtherLayer() {
        OriginLayerManager.LAYERS.clear();
        assertEquals("None none", parse(player));
        // Brings back the layer the clear removed, then moves the human origin to a layer that is
        // never registered, so the registered layer holds none.
        start();
        Origin human = Origin.get(player).remove(LAYER);
        Origin.get(player).put(new OriginLayer(class_2960.method_60655("origins", "other")), human);
        assertEquals("None none", parse(player));
        Origin.get(player).put(LAYER, Origin.EMPTY);
        assertEquals("None none", parse(player));
    }

    @Test
    public void givesErrorWhenOriginsThrows() {
        Origin.get(player).put(LAYER, new Origin(null, null) {
            @Override
            public class_2561 getName() {
                throw new IllegalStateException();
            }
        });
        // Both placeholders must read as errors, though only getName throws.
        assertEquals("Error error", parse(player));
    }
}
