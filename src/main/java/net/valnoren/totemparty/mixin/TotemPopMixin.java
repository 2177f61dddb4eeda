/*
 * Restyles each totem particle as it is created. It overwrites the size, drag, lifetime,
 * collision, transparency, roll and gravity set by the base constructor with values from the mod
 * config. It then tints the particle from the nearest player's colour settings.
 */
package net.valnoren.totemparty.mixin;

import net.valnoren.totemparty.TotemPartyMod;
import net.valnoren.totemparty.data.ParticleColours;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SimpleAnimatedParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TotemParticle;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * This class deals with modifying or adding new behavior to particles created during a totem-pop
 */
@Mixin(TotemParticle.class)
public abstract class TotemPopMixin extends SimpleAnimatedParticle {
    /**
     * Present only so the class can extend SimpleAnimatedParticle and reach its protected particle
     * fields.
     */
    TotemPopMixin(ClientLevel world, double x, double y, double z, SpriteSet spriteProvider, float upwardsAcceleration)
    {
        super(world, x, y, z, spriteProvider, upwardsAcceleration);
    }

    /**
     * Injection into our TotemParticle constructor
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    @SuppressWarnings("unused")
    public void TotemParticles(ClientLevel level, double posX, double posY, double posZ, double velX, double velY, double velZ, SpriteSet sprites, CallbackInfo ci)
    {
        // With the mod disabled, the particle keeps its default appearance.
        if (!TotemPartyMod.Config.ModEnabled())
            return;

        // Size and friction scale the defaults, while the fields set below replace them outright.
        this.quadSize *= TotemPartyMod.Config.ParticleSize();
        this.friction *= TotemPartyMod.Config.VelocityMultiplier();
        // Adds 0 to 11 ticks of spread, so a MaxAge of 40 gives lifetimes from 40 to 51.
        this.lifetime = TotemPartyMod.Config.MaxAge() + this.random.nextInt(12);
        this.hasPhysics = TotemPartyMod.Config.CollidesWithWorld();
        this.alpha = TotemPartyMod.Config.Alpha();
        this.roll = TotemPartyMod.Config.Angle();
        this.gravity = TotemPartyMod.Config.GravityStrength();

        try
        {
            // Searches within 2 blocks of the particle; with no one in range the player is null,
            // and GetColour receives it as is.
            Player player = level.getNearestPlayer(this.x, this.y, this.z, 2, true);
            this.setColor(ParticleColours.GetColour(player));
        }
        catch (Exception ex)
        {
            // Any failure in the lookup or colouring falls back to the null-player colour.
            TotemPartyMod.Log(true, "Unable to locate ClosestPlayer, defaulting to null");
            this.setColor(ParticleColours.GetColour(null));
        }
    }
}
