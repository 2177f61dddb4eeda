/*
 * Stand-in for Fabric API (not served here): the type of the sender handed to JOIN listeners.
 */
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
