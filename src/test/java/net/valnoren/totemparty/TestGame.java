package net.valnoren.totemparty;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.FabricLauncher;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Starts the mod in the test's JVM (one JVM a test class) as the loader stand-in does.
 */
final class TestGame {
    static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("totem-party.json");

    private TestGame() {}

    /** Starts the mod with no config file, so that it begins from the defaults. */
    static void start() throws Exception {
        Files.deleteIfExists(CONFIG_FILE);
        FabricLauncher.launch();
    }

    /** The local client joins a new dedicated server as Steve at the origin. */
    static ServerPlayer joinDedicated() {
        return new MinecraftServer(false).placeNewPlayer("Steve", 0, 64, 0, Minecraft.getInstance());
    }
}
