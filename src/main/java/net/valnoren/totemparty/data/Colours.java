/*
 * Lists the selectable particle palettes. Ordinals travel in sync packets, so the order of the
 * constants fixes which palette a received number selects.
 */
package net.valnoren.totemparty.data;

import java.util.Arrays;

public enum Colours {
    custom,
    rainbow,

    // List of orientations to support
    agender,
    aromantic,
    asexual,
    bisexual,
    demiromantic,
    demisexual,
    gaymen,
    genderfluid,
    genderqueer,
    greysexual,
    lesbian,
    nonbinary,
    omnisexual,
    pansexual,
    transgender;

    /**
     * Searches linearly for the constant with the given ordinal. An ordinal outside 0 to 16 makes
     * get() throw NoSuchElementException.
     */
    static Colours get(int ordinal){
        return Arrays.stream(Colours.values()).filter(colour -> colour.ordinal() == ordinal).findFirst().get();
    }
}
