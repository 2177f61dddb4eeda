/*
 * Stand-in for Minecraft (not served here): a particle of a totem pop, with the game's own values:
 * it falls, slows down, lives 60 to 71 ticks and is green or, one time in four, yellow.
 */
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public class TotemParticle extends SimpleAnimatedParticle {
    public TotemParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, sprites, 1.25F);
        this.friction = 0.6F;
        this.quadSize *= 0.75F;
        this.lifetime = 60 + this.random.nextInt(12);
        this.setColor(this.random.nextInt(4) == 0 ? 0xB3BF1A : 0x338C1A);
    }
}
