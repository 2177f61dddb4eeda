/*
 * Three custom network payloads for a totem colour feature, each a record with its own id under
 * the "totem-party" namespace and a StreamCodec built from a private write and read pair. The
 * confirmation payload carries one boolean. The colour payload carries a mode int and six colour
 * ints. The sync payload puts a player UUID in front of those same seven values. In each record,
 * read must take fields from the buffer in the exact order write put them there.
 */
package net.valnoren.totemparty.network.packets;

import java.util.UUID;

import net.valnoren.totemparty.TotemPartyMod;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.NotNull;

public class TotemColourPackets {

    public record TotemModConfirmationPacket(boolean hasMod) implements CustomPacketPayload {
        public static final Type<@NotNull TotemModConfirmationPacket> PacketId = new Type<>(Identifier.tryBuild("totem-party", "mod_exists"));

        /**
         * ofMember pairs the instance write (encode) with the static read (decode), so the two
         * methods must stay symmetric.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, TotemModConfirmationPacket> PacketCodec = StreamCodec.ofMember(TotemModConfirmationPacket::write, TotemModConfirmationPacket::read);

        private void write(RegistryFriendlyByteBuf buf) {
            buf.writeBoolean(hasMod);
        }

        private static TotemModConfirmationPacket read(RegistryFriendlyByteBuf buf) {
            return new TotemModConfirmationPacket(buf.readBoolean());
        }

        @Override
        public @NotNull CustomPacketPayload.Type<? extends @NotNull CustomPacketPayload> type() {
            return PacketId;
        }
    }

    public record TotemColourPacket(int mode, int first, int second, int third, int fourth, int fifth, int sixth) implements CustomPacketPayload {
        public static final Type<TotemColourPacket> PacketId = new Type<>(Identifier.tryBuild("totem-party", "totem_colour"));

        public static final StreamCodec<RegistryFriendlyByteBuf, TotemColourPacket> PacketCodec = StreamCodec.ofMember(TotemColourPacket::write, TotemColourPacket::read);

        private void write(RegistryFriendlyByteBuf buf) {
            TotemPartyMod.Log(true, "Writing TotemColourPacket");
            // The mode goes as a fixed-width int, while the six colours go into one
            // length-prefixed var-int array.
            buf.writeInt(mode);
            buf.writeVarIntArray(new int[]{first, second, third, fourth, fifth, sixth});
        }

        private static TotemColourPacket read(RegistryFriendlyByteBuf buf) {
            TotemPartyMod.Log(true, "Reading TotemColourPacket");
            int mode = buf.readInt();
            int[] array = buf.readVarIntArray();
            TotemPartyMod.Log(true, "Read Int(Mode): " + mode + " IntArrayLength(CustomColours): " + array.length);
            // Indexes 0 to 5 assume the array holds at least six entries: a shorter array throws
            // ArrayIndexOutOfBoundsException, and entries past the sixth are ignored. Write always
            // sends exactly six, so a round trip of colours {1,2,3,4,5,6} restores the same fields
            // in order.
            return new TotemColourPacket(mode, array[0], array[1], array[2], array[3], array[4], array[5]);
        }

        @Override
        public @NotNull CustomPacketPayload.Type<? extends @NotNull CustomPacketPayload> type() {
            return PacketId;
        }
    }

    public record TotemColourSyncPacket(UUID uuid, int mode, int first, int second, int third, int fourth, int fifth, int sixth) implements CustomPacketPayload {
        public static final Type<@NotNull TotemColourSyncPacket> PacketId = new Type<>(Identifier.tryBuild("totem-party", "totem_colour_sync"));

        public static final StreamCodec<RegistryFriendlyByteBuf, TotemColourSyncPacket> PacketCodec = StreamCodec.ofMember(TotemColourSyncPacket::write, TotemColourSyncPacket::read);

        private void write(RegistryFriendlyByteBuf buf) {
            TotemPartyMod.Log(true, "Writing TotemColourSyncPacket");
            // The UUID comes first, so read must take it before the mode and the array, or every
            // later field shifts.
            buf.writeUUID(uuid);
            buf.writeInt(mode);
            buf.writeVarIntArray(new int[]{first, second, third, fourth, fifth, sixth});
        }

        private static TotemColourSyncPacket read(RegistryFriendlyByteBuf buf) {
            TotemPartyMod.Log(true, "Reading TotemColourSyncPacket");
            UUID uuid = buf.readUUID();
            int mode = buf.readInt();
            int[] intArray = buf.readVarIntArray();
            TotemPartyMod.Log(true, "Read UUID(Player): " + uuid + " Read Int(Mode): " + mode + " IntArrayLength(CustomColours): " + intArray.length);
            // As with TotemColourPacket, the array must hold at least six entries, or this
            // indexing throws.
            return new TotemColourSyncPacket(uuid, mode, intArray[0], intArray[1], intArray[2], intArray[3], intArray[4], intArray[5]);
        }

        @Override
        public @NotNull CustomPacketPayload.Type<? extends @NotNull CustomPacketPayload> type() {
            return PacketId;
        }
    }

}
