package net.valnoren.totemparty.data;

/**
 * One player's colour settings in packet order: mode is a Colours ordinal, and the six colours are
 * packed ints.
 */
public record TotemSyncData(
        int mode,
        int first,
        int second,
        int third,
        int fourth,
        int fifth,
        int sixth
) {}
