/*
 * Stand-in for Minecraft (not served here): the first-person render state, passed along unread.
 */
package net.minecraft.client.renderer.state.level;

public class FirstPersonHandsAndItemsRenderState {
}
