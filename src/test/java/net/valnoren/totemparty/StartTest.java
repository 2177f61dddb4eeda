/*
 * Checks that starting the mod logs its greeting and calls both entrypoints, each of which
 * registers exactly one listener. It also checks that each named mixin has merged a method into
 * its target class, and that debug logging depends on DebugMode. Start output is captured once
 * before the tests by swapping System.out.
 */
package net.valnoren.totemparty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;

import io.wispforest.owo.config.ui.ConfigScreen;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.client.particle.TotemParticle;
import net.minecraft.client.renderer.FirstPersonHandsAndItemsRenderer;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.valnoren.thighfigured.config.ConfigScreenEvents;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class StartTest {
    /**
     * Captured once, because the mod is started only once per test class.
     */
    private static String startLog;

    @BeforeAll
    static void start() throws Throwable {
        startLog = capture(TestGame::start);
    }

    /**
     * Redirects System.out while run executes and restores it in finally, even if run throws.
     */
    private static String capture(Executable run) throws Throwable {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            run.execute();
        } finally {
            System.setOut(original);
        }
        return out.toString();
    }

    @Test
    void startCallsBothEntrypointsAndAppliesEveryMixin() {
        assertTrue(startLog.contains("INFO Totem Party Popper - Starting a Party in your Totems"));
        // Exactly one listener each, which shows each entrypoint ran once.
        assertEquals(1, ServerPlayConnectionEvents.JOIN.listeners().size(), "main entrypoint's server handlers");
        assertEquals(1, ConfigScreenEvents.closedListeners().size(), "client entrypoint's screen handler");

        // Mixin names are relative to net.valnoren.totemparty.mixin.
        Map<String, Class<?>> targets = Map.of(
                "HeldTotemMixin", FirstPersonHandsAndItemsRenderer.class,
                "ItemActivationRenderStateMixin", PlayerRenderState.ItemActivationRenderState.class,
                "TotemPopMixin", TotemParticle.class,
                "config.ConfigScreenMixin", ConfigScreen.class);
        // A target passes if at least one of its declared methods carries @MixinMerged naming that
        // mixin.
        targets.forEach((mixin, target) -> assertTrue(Arrays.stream(target.getDeclaredMethods())
                .map(method -> method.getAnnotation(MixinMerged.class))
                .anyMatch(merged -> merged != null && merged.mixin().equals("net.valnoren.totemparty.mixin." + mixin)),
                mixin + " is not applied to " + target.getName()));
    }

    @Test
    void debugLinesPrintOnlyInDebugMode() throws Throwable {
        // DebugMode is switched on here and is not switched back off.
        String log = capture(() -> {
            TotemPartyMod.Log(true, "debug while off");
            TotemPartyMod.Config.DebugMode(true);
            TotemPartyMod.Log(true, "debug while on");
            TotemPartyMod.Log(false, "not debug while on");
        });
        assertFalse(log.contains("debug while off"));
        assertTrue(log.contains("debug while on"));
        // The line logged with false is expected to be absent from the captured output as well.
        assertFalse(log.contains("not debug while on"));
    }
}
