/*
 * Stand-in for Minecraft (not served here): a stack of pose matrices.
 */
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import com.mojang.math.Axis;
import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    /**
     * Pose holds only the pose matrix here, whereas Minecraft's Pose also keeps a normal matrix.
     */
    public record Pose(Matrix4f pose) {}

    public PoseStack() {
        poses.add(new Pose(new Matrix4f()));
    }

    public void pushPose() {
        poses.addLast(new Pose(new Matrix4f(last().pose())));
    }

    public void popPose() {
        poses.removeLast();
    }

    public Pose last() {
        return poses.getLast();
    }

    public void rotateDegrees(Axis axis, float degrees) {
        last().pose().rotate(axis.rotationDegrees(degrees));
    }

    public void scale(float x, float y, float z) {
        last().pose().scale(x, y, z);
    }

    public void translate(float x, float y, float z) {
        last().pose().translate(x, y, z);
    }
}
