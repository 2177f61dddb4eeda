/*
 * Logs a startup line and sets up networking when the mod loads. It also holds the mod id, the mod
 * name, the shared logger and the single static config instance that the other classes read as
 * TotemPartyMod.Config.
 */
package net.valnoren.totemparty;

import net.valnoren.totemparty.config.TotemPartyPopperConfig;
import net.valnoren.totemparty.network.ClientServerNetworking;
import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TotemPartyMod implements ModInitializer {
    public static final String ModId = "totem-party";
    public static final String ModName = "Totem Party Popper";

    public static final Logger Log = LoggerFactory.getLogger(ModName);
    public static final TotemPartyPopperConfig Config = new TotemPartyPopperConfig();

	@Override
	public void onInitialize() {
		Log("Starting a Party in your Totems");

		ClientServerNetworking.CreateNetworking();
		ClientServerNetworking.SyncServerNetwork();
	}

	public static void Log(String Message){
		Log.info(Message);
	}
	/**
	 * Logs only when the caller marks the message as debug and DebugMode is on in the config; with
	 * debug set to false, this overload never logs anything.
	 */
	public static void Log(boolean debug,String Message){
		if(Config.DebugMode() && debug){
			Log.info(Message);
		}
	}
}
