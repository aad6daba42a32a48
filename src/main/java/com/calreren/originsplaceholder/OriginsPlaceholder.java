/*
 * Registers two placeholders with the Placeholders API when the mod initializes, and each one
 * reports the player's origin on the layer keyed "origins", "origin". Both handlers first reject a
 * context that has no player, then pass the player to a lookup method. That method finds the
 * layer, reads the player's map from layer to origin and takes the entry for that layer. The name
 * placeholder returns the origin's name text and the id placeholder returns its id as a string. A
 * missing layer, map or origin gives a fallback text, and any exception is logged and returned as
 * an error text instead of being thrown.
 */
package com.calreren.originsplaceholder;

import eu.pb4.placeholders.api.PlaceholderResult;
import eu.pb4.placeholders.api.Placeholders;

import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginLayer;
import io.github.apace100.origins.origin.OriginLayerManager;

import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Origins Placeholder - Provides PlaceholderAPI placeholders for Origins mod.
 *
 * Placeholders:
 * - %origins:name% - Returns the player's origin name
 * - %origins:id% - Returns the player's origin ID
 */
public class OriginsPlaceholder implements ModInitializer {

    /**
     * The mod id also names the logger, so every message below appears under it.
     */
    public static final String MOD_ID = "origins-placeholder";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Both lookups read only this layer, so origins chosen on any other layer are never reported.
     */
    private static final class_2960 ORIGIN_LAYER_ID = class_2960.method_60655("origins", "origin");

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Origins Placeholder API");

        // Register the %origins:name% placeholder
        Placeholders.register(class_2960.method_60655("origins", "name"), (ctx, arg) -> {
            // Without a player there is no origin to look up, so the result is marked invalid
            // instead of holding a value.
            if (!ctx.hasPlayer()) {
                return PlaceholderResult.invalid("No player!");
            }

            return getOriginName(ctx.player());
        });

        // Register the %origins:id% placeholder
        Placeholders.register(class_2960.method_60655("origins", "id"), (ctx, arg) -> {
            if (!ctx.hasPlayer()) {
                return PlaceholderResult.invalid("No player!");
            }

            return getOriginId(ctx.player());
        });

        LOGGER.info("Registered Origins placeholders");
    }

    private static class_2561 stripFormatting(class_2561 component) {
        // Copy the siblings of the text without their styling
        class_5250 result = class_2561.method_43473();
        for (class_2561 sibling : component.method_10855()) {
            result.method_10852(sibling.method_27661().method_27696(class_2583.field_24360));
        }
        return result;
    }

    /**
     * Falls back to capitalised "None" and "Error", while getOriginId uses the lowercase "none"
     * and "error".
     */
    private PlaceholderResult getOriginName(class_3222 player) {
        try {
            // The layer is fetched on every call, so a null result here reflects the layers loaded
            // at that moment.
            OriginLayer layer = OriginLayerManager.getNullable(ORIGIN_LAYER_ID);
            if (layer == null) {
                LOGGER.debug("Origin layer 'origins:origin' not found (may be removed via datapack)");
                return PlaceholderResult.value(class_2561.method_43470("None"));
            }

            // Reads the player's origin for every layer at once, and only the entry for this layer
            // is used.
            Map<OriginLayer, Origin> origins = Origin.get(player);
            if (origins == null) {
                return PlaceholderResult.value(class_2561.method_43470("None"));
            }

            Origin origin = origins.get(layer);
            // EMPTY is compared by reference, so a player holding the empty origin reads "None",
            // just like a player with no entry.
            if (origin == null || origin == Origin.EMPTY) {
                return PlaceholderResult.value(class_2561.method_43470("None"));
            }

            // The name is returned as the origin supplies it, not rebuilt as literal text the way
            // the id is.
            return PlaceholderResult.value(origin.getName());
        } catch (Exception e) {
            // Catching Exception means one failed lookup yields the visible "Error" text instead
            // of breaking the text being parsed. The log line includes the player's name and the
            // stack trace.
            LOGGER.error("Failed to get origin name for player {}", player.method_5477().getString(), e);
            return PlaceholderResult.value(class_2561.method_43470("Error"));
        }
    }

    /**
     * Same checks in the same order as getOriginName, differing only in lowercase fallbacks and in
     * converting the id to a string.
     */
    private PlaceholderResult getOriginId(class_3222 player) {
        try {
            OriginLayer layer = OriginLayerManager.getNullable(ORIGIN_LAYER_ID);
            if (layer == null) {
                LOGGER.debug("Origin layer 'origins:origin' not found (may be removed via datapack)");
                return PlaceholderResult.value(class_2561.method_43470("none"));
            }

            Map<OriginLayer, Origin> origins = Origin.get(player);
            if (origins == null) {
                return PlaceholderResult.value(class_2561.method_43470("none"));
            }

            Origin origin = origins.get(layer);
            if (origin == null || origin == Origin.EMPTY) {
                return PlaceholderResult.value(class_2561.method_43470("none"));
            }

            // The id is turned into literal text through toString, so it shows as its plain string
            // form with no styling added here.
            return PlaceholderResult.value(class_2561.method_43470(origin.getId().toString()));
        } catch (Exception e) {
            LOGGER.error("Failed to get origin id for player {}", player.method_5477().getString(), e);
            return PlaceholderResult.value(class_2561.method_43470("error"));
        }
    }
}
