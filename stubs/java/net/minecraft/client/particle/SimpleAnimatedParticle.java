/*
 * Stand-in for Minecraft (not served here): a particle with a sprite set, a gravity and a colour.
 */
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class SimpleAnimatedParticle extends Particle {
    /** The colour as 0xRRGGBB, as last set. */
    public int color;

    protected SimpleAnimatedParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites, float gravity) {
        super(level, x, y, z);
        this.gravity = gravity;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
