/*
 * Stand-in for Minecraft (not served here): a dedicated or a singleplayer server with one level.
 * Tasks run at once on the calling thread, which stands for the server thread.
 */
package net.minecraft.server;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class MinecraftServer {
    private final boolean singleplayer;
    private final ServerLevel overworld = new ServerLevel(this);

    public MinecraftServer(boolean singleplayer) {
        this.singleplayer = singleplayer;
    }

    public boolean isSingleplayer() {
        return singleplayer;
    }

    public void execute(Runnable task) {
        task.run();
    }

    public ServerLevel overworld() {
        return overworld;
    }

    /**
     * A player joins the level: through the given client, or with no client in this JVM when it is
     * null. JOIN fires once the client is logged in.
     */
    public ServerPlayer placeNewPlayer(String name, double x, double y, double z, Minecraft client) {
        ServerPlayer player = new ServerPlayer(overworld, name, x, y, z);
        player.connection = new ServerGamePacketListenerImpl(player, client);
        overworld.players().add(player);
        if (client != null) {
            client.handleLogin(player.connection);
        }
        ServerPlayConnectionEvents.JOIN.listeners().forEach(join -> join.onPlayReady(player.connection, player.connection, this));
        return player;
    }

    public void remove(ServerPlayer player) {
        ServerPlayConnectionEvents.DISCONNECT.listeners().forEach(disconnect -> disconnect.onPlayDisconnect(player.connection, this));
        overworld.players().remove(player);
    }
}
