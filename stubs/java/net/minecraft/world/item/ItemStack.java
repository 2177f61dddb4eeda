/*
 * Stand-in for Minecraft (not served here): one item in a stack.
 */
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean is(Item item) {
        return this.item == item;
    }

    @Override
    public String toString() {
        return "1 " + item;
    }
}
