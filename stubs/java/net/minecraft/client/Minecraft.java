/*
 * Stand-in for Minecraft (not served here): the client, connected to at most one server in this JVM.
 * Tasks run at once on the calling thread, which stands for the client thread.
 */
package net.minecraft.client;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    private ClientPacketListener connection;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public boolean hasSingleplayerServer() {
        return connection != null && connection.serverSide().player.level().getServer().isSingleplayer();
    }

    public void execute(Runnable task) {
        task.run();
    }

    public void handleLogin(ServerGamePacketListenerImpl serverSide) {
        connection = new ClientPacketListener(serverSide);
        level = new ClientLevel(serverSide.player.level().players());
    }

    /**
     * Leaves the server: the server drops the player, then the client's DISCONNECT fires.
     */
    public void disconnect() {
        ClientPacketListener left = connection;
        left.serverSide().player.level().getServer().remove(left.serverSide().player);
        connection = null;
        level = null;
        ClientPlayConnectionEvents.DISCONNECT.listeners().forEach(disconnect -> disconnect.onPlayDisconnect(left, this));
    }
}
