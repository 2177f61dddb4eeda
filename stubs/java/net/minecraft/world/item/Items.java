/*
 * Stand-in for Minecraft (not served here): a few of the game's items, in the item registry.
 */
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying");
    public static final Item DIAMOND = register("diamond");
    public static final Item EMERALD = register("emerald");
    public static final Item NETHER_STAR = register("nether_star");

    private Items() {}

    private static Item register(String name) {
        Identifier id = Identifier.tryBuild("minecraft", name);
        Item item = new Item(id);
        BuiltInRegistries.ITEM.put(id, item);
        return item;
    }
}
