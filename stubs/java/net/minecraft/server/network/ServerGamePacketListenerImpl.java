/*
 * Stand-in for Minecraft (not served here): a player's connection on the server. What is sent to the
 * player goes to its client when that client is in this JVM, and is kept in sent either way.
 */
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl implements PacketSender {
    public final ServerPlayer player;
    private final Minecraft client;
    public final List<CustomPacketPayload> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player, Minecraft client) {
        this.player = player;
        this.client = client;
    }

    public void send(CustomPacketPayload payload) {
        sent.add(payload);
        if (client != null) {
            ClientPlayNetworking.receive(client, payload);
        }
    }

    /**
     * A payload that the player's client sent to the server.
     */
    public void handleCustomPayload(CustomPacketPayload payload) {
        ServerPlayNetworking.receive(this, payload);
    }
}
