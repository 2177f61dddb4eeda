/*
 * Stand-in for Minecraft (not served here): a player on the server, in a level, with its connection.
 */
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final ServerLevel level;
    public ServerGamePacketListenerImpl connection;

    public ServerPlayer(ServerLevel level, String name, double x, double y, double z) {
        // An offline-mode server derives the UUID from the name.
        super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name, x, y, z);
        this.level = level;
    }

    public ServerLevel level() {
        return level;
    }
}
