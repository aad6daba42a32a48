package net.fabricmc.api;

/** Stand-in for Fabric Loader's main entrypoint (host). */
public interface ModInitializer {
    void onInitialize();
}
