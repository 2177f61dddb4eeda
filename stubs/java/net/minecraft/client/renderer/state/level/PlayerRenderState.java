/*
 * Stand-in for Minecraft (not served here): a player's render state, with the item that floats up
 * when an item such as a totem activates.
 */
package net.minecraft.client.renderer.state.level;

import net.minecraft.world.item.ItemStack;

public class PlayerRenderState {
    public record ItemActivationRenderState(ItemStack item) {}
}
