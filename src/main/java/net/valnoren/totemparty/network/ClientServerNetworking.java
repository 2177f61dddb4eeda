package net.valnoren.totemparty.network;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.valnoren.totemparty.TotemPartyMod;
import net.valnoren.totemparty.config.TotemPartyPopperConfig;
import net.valnoren.totemparty.data.TotemSyncData;
import net.valnoren.totemparty.network.packets.TotemColourPackets;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Static class handling networking between Client to Server, and Server to Client.
 * Most methods of this class aren't meant to be called manually, and only will be called when a player joins or leaves the server.
 */
public class ClientServerNetworking
{
    // Boolean value reflecting if the server returned a Confirmation Packet. If a server does not have the mod this will be false
    public static boolean ConfirmationReceived = false;

    // Synced data that is received by the server, containing every connected client's synced data.
    public static Map<UUID, TotemSyncData> ServerSyncedData = new HashMap<>();

    // Synced data that is received from the server by the client, containing data on all synced players in the server.
    public static Map<UUID, TotemSyncData> ClientSyncedData = new HashMap<>();

    /**
     * Creates and registers all custom payloads defined in {@link TotemColourPackets}.
     */
    public static void CreateNetworking()
    {
        // Ids and codecs must be registered identically on both sides before any receiver or send
        // uses them. Confirmation and sync travel to the client; the colour packet travels to the
        // server.
        PayloadTypeRegistry.clientboundPlay().register(TotemColourPackets.TotemModConfirmationPacket.PacketId, TotemColourPackets.TotemModConfirmationPacket.PacketCodec);
        PayloadTypeRegistry.clientboundPlay().register(TotemColourPackets.TotemColourSyncPacket.PacketId, TotemColourPackets.TotemColourSyncPacket.PacketCodec);
        PayloadTypeRegistry.serverboundPlay().register(TotemColourPackets.TotemColourPacket.PacketId, TotemColourPackets.TotemColourPacket.PacketCodec);
    }

    /**
     * This method is executed on the client! Do not call it manually!
     *
     * Handles accepting the data sent from the server, and sending the client's data data to the server.
     * Also handles clearing {@link ClientServerNetworking#ClientSyncedData} when a player leaves the server.
     */
    public static void SyncClientNetwork()
    {
        ClientPlayNetworking.registerGlobalReceiver(TotemColourPackets.TotemModConfirmationPacket.PacketId, (packet, context) ->
        {
            Minecraft client = context.client();

            // Ignored while this client hosts a singleplayer server, so no config is sent in that
            // case.
            if (!client.hasSingleplayerServer())
            {
                // Receivers run off the main thread; execute moves the static state writes and the
                // send onto the client thread.
                client.execute(() ->
                {
                    TotemPartyMod.Log("Received Sync Confirmation from the Server - Sending Config Data");

                    ConfirmationReceived = true;
                    TotemPartyPopperConfig clientConfig = TotemPartyMod.Config;

                    // Mode travels as an enum ordinal, so both sides need the same enum order.
                    // Colours travel as packed RGB ints.
                    ClientPlayNetworking.send(new TotemColourPackets.TotemColourPacket(
                            clientConfig.ColourMode().ordinal(),
                            clientConfig.FirstColour().getRGB(),
                            clientConfig.SecondColour().getRGB(),
                            clientConfig.ThirdColour().getRGB(),
                            clientConfig.FourthColour().getRGB(),
                            clientConfig.FifthColour().getRGB(),
                            clientConfig.SixthColour().getRGB()));
                });
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(TotemColourPackets.TotemColourSyncPacket.PacketId, (payload, context) ->
        {
            Minecraft client = context.client();

            if (!client.hasSingleplayerServer())
            {
                client.execute(() -> {
                    TotemPartyMod.Log("Received Sync Data from the Server");

                    TotemSyncData totemData = new TotemSyncData(payload.mode(), payload.first(), payload.second(), payload.third(), payload.fourth(), payload.fifth(), payload.sixth());

                    // A later packet for the same UUID overwrites the earlier entry, leaving one
                    // entry per player.
                    if (ClientSyncedData.containsKey(payload.uuid()))
                        ClientSyncedData.replace(payload.uuid(), totemData);
                    else
                        ClientSyncedData.put(payload.uuid(), totemData);
                });
            }

        });

        // Leaving any server drops other players' colours and the confirmation, so the next server
        // starts from scratch.
        ClientPlayConnectionEvents.DISCONNECT.register((listener, client) ->
                client.execute(() ->
                {
                    ClientSyncedData.clear();
                    ConfirmationReceived = false;
                    TotemPartyMod.Log(true, "Cleared Synced Totem Data");
                })
        );
    }

    /**
     * This method is executed on the server! Do not call it manually!
     *
     * Handles accepting the data sent from the client, and sending the server's data data to the client.
     * Also handles clearing {@link ClientServerNetworking#ServerSyncedData} when a player leaves the server.
     */
    public static void SyncServerNetwork()
    {
        ServerPlayNetworking.registerGlobalReceiver(TotemColourPackets.TotemColourPacket.PacketId, (payload, context) ->
        {
            TotemPartyMod.Log(true, "Received TotemColourPacket");

            MinecraftServer server = context.server();
            // Singleplayer worlds skip storing and rebroadcasting.
            if (!server.isSingleplayer())
            {
                // Map writes and the broadcast happen on the server thread.
                server.execute(() ->
                {
                    TotemSyncData totemSyncData = new TotemSyncData(payload.mode(), payload.first(), payload.second(), payload.third(), payload.fourth(), payload.fifth(), payload.sixth());

                    // Keyed by the sender's UUID; a player who sends again replaces their earlier
                    // entry.
                    if (ServerSyncedData.containsKey(context.player().getUUID()))
                        ServerSyncedData.replace(context.player().getUUID(), totemSyncData);
                    else
                        ServerSyncedData.put(context.player().getUUID(), totemSyncData);

                    TotemPartyMod.Log("Received Sync Data from the Player " + context.player().getName().getString());
                    // Broadcasts only to players in the sender's level, not the whole server.
                    UpdateSyncedData(context.player().level());
                });
            }
        });

        // Clients send their config only after this confirmation, so a server without the mod
        // never receives one.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                SendPlayerConfirmation(handler.player)
        );

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                RemovePlayerSyncData(handler.player)
        );
    }

    /**
     * Sends a confirmation packet to a joining player. The packet serves as confirmation
     * from the server to give the clients the ability to send over a packet containing its {@link TotemPartyPopperConfig}.
     *
     * @param player the {@link ServerPlayer} object to send the confirmation packet to.
     */
    private static void SendPlayerConfirmation(ServerPlayer player)
    {
        TotemPartyMod.Log(true, "Sending TotemModConfirmationPacket to Joining Player");
        // The client handler ignores the payload's value; arrival of the packet is the signal.
        ServerPlayNetworking.send(player, new TotemColourPackets.TotemModConfirmationPacket(true));
    }

    /**
     * Sends the server's {@link ClientServerNetworking#ServerSyncedData} to every player in the given level.
     *
     * @param serverWorld the level of the player who sent their data, to get the players to send it to.
     */
    private static void UpdateSyncedData(ServerLevel serverWorld)
    {
        TotemPartyMod.Log("Updating Synced Configurations and sending to Joined Players");

        // The player list is taken now; the loop below walks it when the task runs.
        List<ServerPlayer> players = serverWorld.players();
        MinecraftServer server = serverWorld.getServer();
        AtomicInteger syncedPlayers = new AtomicInteger();
        server.execute(() ->
        {
            for (ServerPlayer player : players)
            {
                syncedPlayers.getAndIncrement();
                // Each player receives one packet per stored entry, including their own. For
                // example, 3 players and 3 entries give 9 packets.
                ServerSyncedData.keySet().forEach((synced) ->
                {
                    TotemSyncData data = ServerSyncedData.get(synced);
                    ServerPlayNetworking.send(player, new TotemColourPackets.TotemColourSyncPacket(synced, data.mode(), data.first(), data.second(), data.third(), data.fourth(), data.fifth(), data.sixth()));
                });

                TotemPartyMod.Log(true, "Sent TotemColourSyncPacket to " + player.getName().getString() + " containing " + ServerSyncedData.size() + " Totem Configurations");
            }

            TotemPartyMod.Log(true, "Synced Data with " + syncedPlayers.get() + " Players");
        });
    }

    /**
     * Removes the player from {@link ClientServerNetworking#ServerSyncedData} when a player leaves the server.
     *
     * @param player the player who has left the server.
     */
    private static void RemovePlayerSyncData(ServerPlayer player)
    {
        try
        {
            // Removing a UUID that was never stored is a no-op, so players who never synced leave
            // without error.
            ServerSyncedData.remove(player.getUUID());
        }
        catch (Exception ex)
        {
            TotemPartyMod.Log("Failed to remove Sync Data from the Player " + player.getName().getString() + " Error: " + ex.getMessage());
        }
    }
}
