/*
 * Stand-in for Minecraft (not served here): collects what is submitted for drawing, here the pose
 * of each submitted item.
 */
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Matrix4f;

public class SubmitNodeCollector {
    public final List<Matrix4f> itemPoses = new ArrayList<>();

    public void submitItem(PoseStack poseStack, int lightCoords, int overlayCoords) {
        itemPoses.add(new Matrix4f(poseStack.last().pose()));
    }
}
