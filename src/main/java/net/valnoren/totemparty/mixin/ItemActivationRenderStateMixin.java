/*
 * Swaps the item shown in the totem-pop activation animation for one named in the config. It does
 * this by rewriting the item argument as the render state is constructed.
 */
package net.valnoren.totemparty.mixin;

import net.valnoren.totemparty.TotemPartyMod;
import net.valnoren.totemparty.config.ModConfig;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * This class modifies what totem is being popped, based on the config, during a totem-pop.
 */
@Mixin(PlayerRenderState.ItemActivationRenderState.class)
public class ItemActivationRenderStateMixin
{
    /**
     * Runs at the head of the constructor, so the state stores the returned stack rather than the
     * one passed in.
     */
    @ModifyVariable(method = "<init>", at = @At(value = "HEAD"), argsOnly = true, name = "item")
    private static ItemStack party$getCustomFloatingItem(ItemStack item)
    {
        ModConfig.TotemVisualDisplay display = TotemPartyMod.Config.TotemItemDisplay();
        // Non-totem items, or a disabled custom display, pass through unchanged.
        if (!display.UseCustomDisplay || !item.is(Items.TOTEM_OF_UNDYING))
            return item;

        Identifier id = Identifier.tryParse(display.Item);
        // An id that cannot be parsed keeps the original totem.
        if (id == null)
            return item;

        Item customItem = BuiltInRegistries.ITEM.getValue(id);
        // A lookup that yields air also keeps the totem; otherwise a fresh default stack of the
        // chosen item is shown.
        return (customItem != Items.AIR) ? customItem.getDefaultInstance() : item;
    }
}
