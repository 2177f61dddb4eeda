/*
 * Stand-in for Minecraft (not served here): the item registry, which gives air for an unknown id.
 */
package net.minecraft.core.registries;

import java.util.HashMap;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class BuiltInRegistries {
    public static final ItemRegistry ITEM = new ItemRegistry();

    private BuiltInRegistries() {}

    public static final class ItemRegistry extends HashMap<Identifier, Item> {
        public Item getValue(Identifier id) {
            return getOrDefault(id, Items.AIR);
        }
    }
}
