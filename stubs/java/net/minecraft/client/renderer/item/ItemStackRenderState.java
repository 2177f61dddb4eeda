/*
 * Stand-in for Minecraft (not served here): what is needed to draw an item stack.
 */
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;

public class ItemStackRenderState {
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, int overlayCoords, int outlineColor) {
        submitNodeCollector.submitItem(poseStack, lightCoords, overlayCoords);
    }
}
