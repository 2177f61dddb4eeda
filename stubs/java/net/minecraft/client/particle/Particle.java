/*
 * Stand-in for Minecraft (not served here): a particle's position, motion and look. The fields are
 * public here so that a run can read back what a particle was given.
 */
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    public double x;
    public double y;
    public double z;
    public float quadSize;
    public float friction = 0.98F;
    public int lifetime;
    public boolean hasPhysics = true;
    public float alpha = 1.0F;
    public float roll;
    public float gravity;
    protected final Random random = new Random();

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.quadSize = 0.1F * (random.nextFloat() * 0.5F + 0.5F) * 2.0F;
        this.lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
    }
}
