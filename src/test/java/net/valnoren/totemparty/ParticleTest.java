/*
 * Checks how TotemParticle behaves once the mod has changed it. When enabled, particles take size,
 * friction, lifetime, physics, alpha, roll and gravity from the config. Colours come from the
 * custom colours or the chosen flag, or from a synced player's choice when the particle spawns
 * within two blocks of that player and sync is on. When disabled, the game's own values stay. Alex
 * is set up once on a dedicated server with custom colours that cannot be confused with any flag
 * colour.
 */
package net.valnoren.totemparty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TotemParticle;
import net.minecraft.server.level.ServerPlayer;
import net.valnoren.totemparty.config.TotemPartyPopperConfig;
import net.valnoren.totemparty.data.Colours;
import net.valnoren.totemparty.data.ParticleColours;
import net.valnoren.totemparty.network.packets.TotemColourPackets.TotemColourPacket;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ParticleTest {
    /**
     * The live shared config. enable resets only three flags before each test, so other values set
     * in one test carry over to the next.
     */
    private static final TotemPartyPopperConfig CONFIG = TotemPartyMod.Config;
    private static final Set<Integer> ALEX_COLOURS = Set.of(11, 22, 33, 44, 55, 66);
    private static ServerPlayer alex;

    @BeforeAll
    static void start() throws Exception {
        TestGame.start();
        // Steve joins from the local client. Alex is then placed on the same server twenty blocks
        // away, and his colours are handled there so that the client holds his entry.
        alex = TestGame.joinDedicated().level().getServer().placeNewPlayer("Alex", 20, 64, 0, null);
        alex.connection.handleCustomPayload(new TotemColourPacket(Colours.custom.ordinal(), 11, 22, 33, 44, 55, 66));
    }

    @BeforeEach
    void enable() {
        CONFIG.ModEnabled(true);
        CONFIG.SyncWithServer(true);
        CONFIG.ColourMode(Colours.custom);
    }

    /**
     * Forty particles at one spot give enough random draws to bring up several colours.
     */
    private static List<TotemParticle> pop(double x) {
        List<TotemParticle> particles = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            particles.add(new TotemParticle(Minecraft.getInstance().level, x, 64.5, 0, 0, 0.3, 0, new SpriteSet() {}));
        }
        return particles;
    }

    private static Set<Integer> colours(List<TotemParticle> particles) {
        return particles.stream().map(particle -> particle.color).collect(Collectors.toSet());
    }

    private static Set<Integer> packed(Color... colours) {
        return Stream.of(colours).map(ParticleColours::toInt).collect(Collectors.toSet());
    }

    @Test
    void enabledParticlesTakeTheConfigsValuesAndCustomColours() {
        CONFIG.ParticleSize(5);
        CONFIG.VelocityMultiplier(0.5f);
        CONFIG.MaxAge(500);
        CONFIG.CollidesWithWorld(false);
        CONFIG.Alpha(0.5f);
        CONFIG.Angle(0.25f);
        CONFIG.GravityStrength(3);
        List<TotemParticle> particles = pop(100);
        for (TotemParticle particle : particles) {
            // The game's base size of 0.075 to 0.15 is multiplied by ParticleSize 5.
            assertTrue(particle.quadSize >= 0.375f && particle.quadSize < 0.75f, "vanilla size 0.075 to 0.15, times 5");
            // The base friction of 0.6 is multiplied by VelocityMultiplier.
            assertEquals(0.6f * 0.5f, particle.friction);
            // The lifetime is MaxAge plus a random extra of 0 to 11 ticks.
            assertTrue(particle.lifetime >= 500 && particle.lifetime <= 511);
            assertFalse(particle.hasPhysics);
            assertEquals(0.5f, particle.alpha);
            assertEquals(0.25f, particle.roll);
            assertEquals(3f, particle.gravity);
        }
        // x 100 is far from both players, so the colours must come from the six local custom
        // colours.
        assertTrue(packed(CONFIG.FirstColour().toColor(), CONFIG.SecondColour().toColor(), CONFIG.ThirdColour().toColor(),
                CONFIG.FourthColour().toColor(), CONFIG.FifthColour().toColor(), CONFIG.SixthColour().toColor()).containsAll(colours(particles)));
    }

    @Test
    void flagModesDrawFromTheirFlag() {
        CONFIG.ColourMode(Colours.bisexual);
        Set<Integer> flag = packed(ParticleColours.BisexualPink, ParticleColours.BisexualPurple, ParticleColours.BisexualBlue);
        assertTrue(flag.containsAll(colours(pop(100))));
    }

    @Test
    void aSyncedPlayerWithinTwoBlocksGivesTheirModeAndColours() {
        CONFIG.ColourMode(Colours.transgender);
        // 1.5 blocks from Alex is within range, so his custom colours override the local
        // transgender mode.
        assertTrue(ALEX_COLOURS.containsAll(colours(pop(alex.x + 1.5))));
        // Three blocks away is out of range, and with sync off even Alex's own spot uses the local
        // mode.
        Set<Integer> local = colours(pop(alex.x + 3));
        CONFIG.SyncWithServer(false);
        local.addAll(colours(pop(alex.x)));
        Set<Integer> transgender = packed(ParticleColours.TransgenderLightBlue, ParticleColours.TransgenderPink, ParticleColours.TransgenderWhite);
        assertTrue(transgender.containsAll(local), "farther away, or without sync, the local config");
    }

    @Test
    void disabledLeavesTheGamesValues() {
        // With the mod off, MaxAge 500 is ignored and the lifetime stays at the game's 60 to 71
        // ticks.
        CONFIG.ModEnabled(false);
        CONFIG.MaxAge(500);
        for (TotemParticle particle : pop(alex.x)) {
            assertEquals(0.6f, particle.friction);
            assertEquals(1.25f, particle.gravity);
            assertTrue(particle.lifetime >= 60 && particle.lifetime <= 71);
            assertTrue(particle.hasPhysics);
            // Even at Alex's position, his synced colours are not used.
            assertFalse(ALEX_COLOURS.contains(particle.color));
        }
    }
}
