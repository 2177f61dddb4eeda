/*
 * Stand-in for Minecraft (not served here): the level the client sees, with the players of the
 * server level it is in.
 */
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public class ClientLevel {
    private final List<? extends Player> players;

    public ClientLevel(List<? extends Player> players) {
        this.players = players;
    }

    /**
     * The nearest player within the distance, or null; creative players are not told apart here.
     */
    public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
        Player nearest = null;
        double best = distance * distance;
        for (Player player : players) {
            double d = player.distanceToSqr(x, y, z);
            if (d < best) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }
}
