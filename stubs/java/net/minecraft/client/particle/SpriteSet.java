/*
 * Stand-in for Minecraft (not served here): the sprites of a particle type; nothing is drawn here.
 */
package net.minecraft.client.particle;

public interface SpriteSet {
}
