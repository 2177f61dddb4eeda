/*
 * Adjusts how a held totem of undying is posed in first person. Just before the renderer submits
 * the hand item, it reads per-hand display settings from the mod config. It then applies those
 * rotations, a uniform scale and an offset to the PoseStack, so the submitted totem is drawn with
 * them.
 */
package net.valnoren.totemparty.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.valnoren.totemparty.TotemPartyMod;
import net.valnoren.totemparty.config.ModConfig;
import net.valnoren.totemparty.config.TotemPartyPopperConfig;
import net.minecraft.client.renderer.FirstPersonHandsAndItemsRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.FirstPersonHandsAndItemsRenderState;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jspecify.annotations.NonNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * This class deals rendering the first-person hand items, which includes the totem during a totem pop.
 */
@Mixin(FirstPersonHandsAndItemsRenderer.class)
public class HeldTotemMixin
{
    /**
     * Injects our own custom transforms for the hand item right before it is displayed to the screen.
     */
    @Inject(
            method = "submitArmWithItem",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/item/ItemStackRenderState;submit(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;III)V"))
    @SuppressWarnings("unused")
    private void renderFirstPersonItem(PlayerRenderState playerState, FirstPersonHandsAndItemsRenderState state, float partialTicks, float xRot, InteractionHand hand, float attack, @NonNull ItemStack itemStack, float inverseArmHeight, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, CallbackInfo ci)
    {
        // Any other item returns at once and leaves the pose untouched, so these settings apply
        // only to totems.
        if (!itemStack.is(Items.TOTEM_OF_UNDYING))
            return;

        TotemPartyPopperConfig cf = TotemPartyMod.Config;
        // Main-hand totems use the main-hand settings, and every other hand value falls through to
        // the off-hand settings.
        ModConfig.TotemHandDisplay display = hand == InteractionHand.MAIN_HAND ? cf.MainHandTotemDisplay() : cf.OffHandTotemDisplay();

        // Rotations run X, then Y, then Z, each in the frame left by the one before, so reordering
        // them changes the final angle.
        poseStack.rotateDegrees(Axis.XP, display.XRotation);
        poseStack.rotateDegrees(Axis.YP, display.YRotation);
        poseStack.rotateDegrees(Axis.ZP, display.ZRotation);

        // Uniform scale is applied before the offset, so it also stretches the translation below.
        poseStack.scale(display.Scale, display.Scale, display.Scale);

        // Translation comes last and so happens in the rotated, scaled frame: with Scale 2 and
        // YPosition 0.1 the totem moves 0.2 units along the rotated Y axis.
        poseStack.translate(display.XPosition, display.YPosition, display.ZPosition);
    }
}
