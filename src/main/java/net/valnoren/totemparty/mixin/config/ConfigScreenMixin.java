/*
 * Hooks the owo-lib config screen so that closing it sends the player's colour mode and six
 * colours to the server, but only while the ClientServerNetworking.ConfirmationReceived flag is
 * set.
 */
package net.valnoren.totemparty.mixin.config;

import io.wispforest.owo.config.ui.ConfigScreen;

import net.valnoren.totemparty.TotemPartyMod;
import net.valnoren.totemparty.config.TotemPartyPopperConfig;
import net.valnoren.totemparty.network.ClientServerNetworking;
import net.valnoren.totemparty.network.packets.TotemColourPackets;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A priority above the Mixin default of 1000 makes this mixin apply after default-priority mixins
 * that target ConfigScreen.
 */
@Mixin(value = ConfigScreen.class, priority = 1420)
public class ConfigScreenMixin {

    // Once the config screen is closed, resend the colour settings if the server has confirmed the connection
    @Inject(method = "onClose", at = @At("TAIL"))
    private void party$close(CallbackInfo ci){
        // The TAIL injection means this check runs after ConfigScreen's own onClose body has
        // finished.
        if(ClientServerNetworking.ConfirmationReceived) {
            TotemPartyMod.Log(true, "Player Config changed, sending new ColourPacket to force update");
            // The mode is sent as its enum ordinal and each colour as a packed int from getRGB, in
            // the order mode, then first through sixth colour.
            TotemPartyPopperConfig Config = TotemPartyMod.Config;
            // Send the updated colour Obviously
            ClientPlayNetworking.send(new TotemColourPackets.TotemColourPacket(Config.ColourMode().ordinal(), Config.FirstColour().getRGB(), Config.SecondColour().getRGB(), Config.ThirdColour().getRGB(), Config.FourthColour().getRGB(), Config.FifthColour().getRGB(), Config.SixthColour().getRGB()));
        }
    }
}
