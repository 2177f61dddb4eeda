/*
 * Sets up client-side sync when the client starts. Whenever the config screen closes with at least
 * one changed value, it sends the server a colour packet holding the mode ordinal and the RGB ints
 * of the six colours, so the server gets the updated settings.
 */
package net.valnoren.totemparty;

import net.valnoren.thighfigured.config.ConfigScreenEvents;
import net.valnoren.totemparty.config.TotemPartyPopperConfig;
import net.valnoren.totemparty.network.ClientServerNetworking;
import net.valnoren.totemparty.network.packets.TotemColourPackets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class TotemPartyModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ClientServerNetworking.SyncClientNetwork();

		ConfigScreenEvents.onClosed((ConfigWrapper, GroupValueMap, TypeValueMap, ChangedValues) -> {
			if(!ChangedValues.isEmpty()){
				// Returns without sending when the packet type cannot be sent, for example when
				// the client is not connected or the server has not registered that packet.
				if(!ClientPlayNetworking.canSend(TotemColourPackets.TotemColourPacket.PacketId)){return;}

				TotemPartyMod.Log(true,"Player Config changed, sending new ColourPacket to force update");

				TotemPartyPopperConfig ClientConfig = TotemPartyMod.Config;
				// The arguments must follow the packet constructor's order: the mode ordinal
				// first, then colours one to six.
				ClientPlayNetworking.send(new TotemColourPackets.TotemColourPacket(
						ClientConfig.ColourMode().ordinal(),
						ClientConfig.FirstColour().getRGB(),
						ClientConfig.SecondColour().getRGB(),
						ClientConfig.ThirdColour().getRGB(),
						ClientConfig.FourthColour().getRGB(),
						ClientConfig.FifthColour().getRGB(),
						ClientConfig.SixthColour().getRGB()
				));
			}
		});
	}
}
