package net.fabricmc.loader;

import eu.pb4.placeholders.api.PlaceholderContext;
import eu.pb4.placeholders.api.Placeholders;

import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginLayer;
import io.github.apace100.origins.origin.OriginLayerManager;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/** Stand-in for the Fabric server (host). Arguments: text [player [origin-id origin-name]]. */
public final class Server {
    public static void main(String[] args) throws Exception {
        // Only the first class name in the main entrypoint list is loaded and run, while Fabric
        // Loader runs every listed main entrypoint.
        String main = new String(Server.class.getResourceAsStream("/fabric.mod.json").readAllBytes()).replaceAll(
                "(?s).*\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\".*", "$1");
        ((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();

        OriginLayer layer = new OriginLayer(class_2960.method_60655("origins", "origin"));
        OriginLayerManager.LAYERS.put(layer.id(), layer);
        class_3222 player = args.length > 1 ? new class_3222(args[1]) : null;
        if (args.length > 3) {
            String[] id = args[2].split(":", 2);
            Origin.get(player).put(layer,
                    new Origin(class_2960.method_60655(id[0], id[1]), class_2561.method_43470(args[3])));
        }
        System.out.println(Placeholders.parseText(args[0], new PlaceholderContext(player)).getString());
    }
}
