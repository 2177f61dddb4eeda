package net.valnoren.totemparty.data;

/**
 * One player's colour settings in packet order: mode is a Colours ordinal, and the six colours are
 * packed ints, with forth holding the fourth slot.
 */
public record TotemSyncData(
        int mode,
        int first,
        int second,
        int third,
        int forth,
        int fifth,
        int sixth
) {}
