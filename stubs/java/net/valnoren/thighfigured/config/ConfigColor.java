/*
 * Stand-in for the thighfigured config library (not served here), written from its callers: a colour
 * with its alpha byte, written as #AARRGGBB (#RRGGBB reads as opaque).
 */
package net.valnoren.thighfigured.config;

import java.awt.Color;

public record ConfigColor(int argb) {
    public ConfigColor(Color color) {
        this(color.getRGB());
    }

    public ConfigColor(String hex) {
        this(parse(hex));
    }

    private static int parse(String hex) {
        String digits = hex.startsWith("#") ? hex.substring(1) : hex;
        int value = Integer.parseUnsignedInt(digits, 16);
        return digits.length() <= 6 ? 0xFF000000 | value : value;
    }

    public int getRGB() {
        return argb;
    }

    public Color toColor() {
        return new Color(argb, true);
    }

    public String toHexString() {
        return String.format("#%08X", argb);
    }

    @Override
    public String toString() {
        return toHexString();
    }
}
