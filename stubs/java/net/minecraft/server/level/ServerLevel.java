/*
 * Stand-in for Minecraft (not served here): a level of the server and the players in it.
 */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class ServerLevel {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> players() {
        return players;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
