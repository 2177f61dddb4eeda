/*
 * Stand-in for Fabric Loader (not served here): the config directory is <game dir>/config, the game
 * dir being the system property loader.gameDir (the working directory when it is not set).
 */
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {}

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("loader.gameDir", ".")).resolve("config");
    }
}
