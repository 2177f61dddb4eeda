/*
 * Checks that players' colour choices are synced through ClientServerNetworking's static maps. On
 * a dedicated server, a joining client is confirmed and its colours stored, one player's colour
 * packet fans out as sync packets to everyone, and each departure clears that player's entries. On
 * a singleplayer server nothing is stored or sent. A further test round-trips the payloads through
 * their codecs and requires every colour array to hold six entries.
 */
package net.valnoren.totemparty;

import static net.valnoren.totemparty.network.ClientServerNetworking.ClientSyncedData;
import static net.valnoren.totemparty.network.ClientServerNetworking.ServerSyncedData;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.valnoren.totemparty.data.Colours;
import net.valnoren.totemparty.data.TotemSyncData;
import net.valnoren.totemparty.network.ClientServerNetworking;
import net.valnoren.totemparty.network.packets.TotemColourPackets.TotemColourPacket;
import net.valnoren.totemparty.network.packets.TotemColourPackets.TotemColourSyncPacket;
import net.valnoren.totemparty.network.packets.TotemColourPackets.TotemModConfirmationPacket;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ColourSyncTest {
    /**
     * Shared by the tests. The negative last colour checks that signed values survive.
     */
    private static final TotemColourPacket ALEX_COLOURS = new TotemColourPacket(Colours.lesbian.ordinal(), 1, 2, 3, 4, 5, -6);

    @BeforeAll
    static void start() throws Exception {
        TestGame.start();
    }

    /**
     * Counts only sync packets across the given players' outgoing lists, ignoring confirmations.
     */
    private static long syncPackets(ServerPlayer... players) {
        return List.of(players).stream().flatMap(player -> player.connection.sent.stream())
                .filter(TotemColourSyncPacket.class::isInstance).count();
    }

    @Test
    void dedicatedServerSyncsEveryPlayersColoursAndForgetsThoseWhoLeave() {
        MinecraftServer server = new MinecraftServer(false);
        // Alex joins first and has no client, so his sent list shows the confirmation arriving
        // first.
        ServerPlayer alex = server.placeNewPlayer("Alex", 5, 64, 0, null);
        ServerPlayer steve = server.placeNewPlayer("Steve", 0, 64, 0, Minecraft.getInstance());
        assertTrue(alex.connection.sent.get(0) instanceof TotemModConfirmationPacket);
        assertTrue(ClientServerNetworking.ConfirmationReceived);
        TotemSyncData steveData = ServerSyncedData.get(steve.getUUID());
        // Steve's client sends its local config on join, so his server entry should match the
        // config's mode ordinal and colours.
        assertEquals(TotemPartyMod.Config.ColourMode().ordinal(), steveData.mode());
        assertEquals(TotemPartyMod.Config.SixthColour().getRGB(), steveData.sixth());

        // Joining has already produced sync packets, so only the growth from this point is
        // compared.
        long before = syncPackets(alex, steve);
        alex.connection.handleCustomPayload(ALEX_COLOURS);
        // Each of the 2 players receives one sync entry for each of the 2 stored players, so 2 × 2
        // = 4 new packets.
        assertEquals(4, syncPackets(alex, steve) - before, "two players, two entries");
        assertEquals(new TotemSyncData(Colours.lesbian.ordinal(), 1, 2, 3, 4, 5, -6), ClientSyncedData.get(alex.getUUID()));
        assertEquals(2, ClientSyncedData.size());

        // Disconnecting the local client drops only Steve's server entry and clears all
        // client-side state.
        Minecraft.getInstance().disconnect();
        assertEquals(List.of(alex.getUUID()), List.copyOf(ServerSyncedData.keySet()));
        assertTrue(ClientSyncedData.isEmpty());
        assertFalse(ClientServerNetworking.ConfirmationReceived);
        server.remove(alex);
        assertTrue(ServerSyncedData.isEmpty());
    }

    @Test
    void singleplayerNeitherStoresNorAnswers() {
        // The true flag makes this a singleplayer server.
        MinecraftServer server = new MinecraftServer(true);
        ServerPlayer steve = server.placeNewPlayer("Steve", 0, 64, 0, Minecraft.getInstance());
        ServerPlayer alex = server.placeNewPlayer("Alex", 5, 64, 0, null);
        alex.connection.handleCustomPayload(ALEX_COLOURS);
        assertFalse(ClientServerNetworking.ConfirmationReceived);
        assertTrue(ServerSyncedData.isEmpty());
        assertEquals(0, syncPackets(alex, steve));
        // Resets the static client state so that later tests start clean.
        Minecraft.getInstance().disconnect();
    }

    @Test
    void payloadsSurviveTheirCodecsAndColourArraysNeedSixEntries() {
        UUID uuid = UUID.randomUUID();
        // transfer must give back a payload equal to the one passed in.
        assertEquals(new TotemModConfirmationPacket(true), PayloadTypeRegistry.clientboundPlay().transfer(new TotemModConfirmationPacket(true)));
        assertEquals(ALEX_COLOURS, PayloadTypeRegistry.serverboundPlay().transfer(ALEX_COLOURS));
        // Mode 16 together with the int extremes checks that no value is narrowed.
        TotemColourSyncPacket sync = new TotemColourSyncPacket(uuid, 16, -1, 0, 3, Integer.MAX_VALUE, Integer.MIN_VALUE, 7);
        assertEquals(sync, PayloadTypeRegistry.clientboundPlay().transfer(sync));

        // A colour array with five entries is expected to make decoding fail with
        // ArrayIndexOutOfBoundsException instead of quietly filling in a sixth.
        RegistryFriendlyByteBuf shortColours = new RegistryFriendlyByteBuf();
        shortColours.writeInt(0);
        shortColours.writeVarIntArray(new int[]{1, 2, 3, 4, 5});
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> TotemColourPacket.PacketCodec.decode(shortColours));
        RegistryFriendlyByteBuf shortSync = new RegistryFriendlyByteBuf();
        shortSync.writeUUID(uuid);
        shortSync.writeInt(0);
        shortSync.writeVarIntArray(new int[]{1});
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> TotemColourSyncPacket.PacketCodec.decode(shortSync));
    }
}
