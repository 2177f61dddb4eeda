/*
 * Stand-in for Minecraft (not served here): the client's connection, to the player's connection on
 * a server in this JVM.
 */
package net.minecraft.client.multiplayer;

import net.minecraft.server.network.ServerGamePacketListenerImpl;

public record ClientPacketListener(ServerGamePacketListenerImpl serverSide) {}
