/*
 * Checks that the mod poses a held totem from the config's per-hand display values and leaves
 * every other item's pose alone. It also checks that the floating pop item becomes the configured
 * item only when that option is on, the popped item is a totem and the id names a known item. The
 * expected totem pose is built from a diamond's untouched pose plus the configured transforms.
 */
package net.valnoren.totemparty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.FirstPersonHandsAndItemsRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.FirstPersonHandsAndItemsRenderState;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.valnoren.totemparty.config.ModConfig;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TotemDisplayTest {
    @BeforeAll
    static void start() throws Exception {
        TestGame.start();
    }

    /**
     * Renders one held item and returns the first item pose submitted.
     */
    private static Matrix4f held(Item item, InteractionHand hand) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        new FirstPersonHandsAndItemsRenderer().submitArmWithItem(new PlayerRenderState(), new FirstPersonHandsAndItemsRenderState(),
                0, 0, hand, 0, new ItemStack(item), 0, new PoseStack(), collector, 0);
        return collector.itemPoses.get(0);
    }

    /**
     * Sets all seven transform fields on the shared config object in place.
     */
    private static void pose(ModConfig.TotemHandDisplay display, float x, float y, float z, float scale, float xPos, float yPos, float zPos) {
        display.XRotation = x;
        display.YRotation = y;
        display.ZRotation = z;
        display.Scale = scale;
        display.XPosition = xPos;
        display.YPosition = yPos;
        display.ZPosition = zPos;
    }

    @Test
    void heldTotemTakesItsHandsPoseAndOtherItemsKeepTheirs() {
        // Taken before any display values change, for the final check that other items are
        // unaffected.
        Matrix4f diamondBefore = held(Items.DIAMOND, InteractionHand.MAIN_HAND);
        ModConfig.TotemHandDisplay main = TotemPartyMod.Config.MainHandTotemDisplay();
        ModConfig.TotemHandDisplay off = TotemPartyMod.Config.OffHandTotemDisplay();
        pose(main, 30, -45, 90, 2, 0.1f, -0.2f, 0.3f);
        pose(off, -10, 20, 0, 0.5f, 1, 0, -1);
        for (InteractionHand hand : InteractionHand.values()) {
            ModConfig.TotemHandDisplay display = hand == InteractionHand.MAIN_HAND ? main : off;
            // The transforms apply in this order, with X, Y and Z rotations converted from
            // degrees, then a uniform scale, then a translation. Matrix products do not commute,
            // so reordering these steps gives a different pose.
            Matrix4f expected = new Matrix4f(held(Items.DIAMOND, hand))
                    .rotateX((float) Math.toRadians(display.XRotation))
                    .rotateY((float) Math.toRadians(display.YRotation))
                    .rotateZ((float) Math.toRadians(display.ZRotation))
                    .scale(display.Scale)
                    .translate(display.XPosition, display.YPosition, display.ZPosition);
            // Compared with a tolerance of 1e-5, since float rounding keeps the two matrices from
            // matching exactly.
            assertTrue(expected.equals(held(Items.TOTEM_OF_UNDYING, hand), 1e-5f), hand.name());
        }
        assertEquals(diamondBefore, held(Items.DIAMOND, InteractionHand.MAIN_HAND));
    }

    @Test
    void popShowsTheCustomItemOnlyWhenItIsOnAndKnown() {
        ModConfig.TotemVisualDisplay display = TotemPartyMod.Config.TotemItemDisplay();
        display.Item = "minecraft:diamond";
        // With UseCustomDisplay still off, the configured item is ignored.
        assertTrue(pop(Items.TOTEM_OF_UNDYING).is(Items.TOTEM_OF_UNDYING), "UseCustomDisplay off");
        display.UseCustomDisplay = true;
        assertTrue(pop(Items.TOTEM_OF_UNDYING).is(Items.DIAMOND));
        assertTrue(pop(Items.EMERALD).is(Items.EMERALD), "only a totem is swapped");
        // Neither a malformed id nor an unknown one may replace the totem.
        for (String id : new String[]{"Not An Id!", "minecraft:no_such_item"}) {
            display.Item = id;
            assertTrue(pop(Items.TOTEM_OF_UNDYING).is(Items.TOTEM_OF_UNDYING), id);
        }
    }

    private static ItemStack pop(Item item) {
        return new PlayerRenderState.ItemActivationRenderState(new ItemStack(item)).item();
    }
}
