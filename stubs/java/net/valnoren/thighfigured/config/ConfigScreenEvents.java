/*
 * Stand-in for the thighfigured config library (not served here), written from its callers: the
 * listeners called when a config screen closes.
 */
package net.valnoren.thighfigured.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ConfigScreenEvents {
    private static final List<Closed> CLOSED = new ArrayList<>();

    private ConfigScreenEvents() {}

    @FunctionalInterface
    public interface Closed {
        /**
         * @param valuesByGroup option id to value, under the group or, outside a group, the section
         * @param valuesByType  option id to value, under the value's class
         * @param changedValues option id to new value, for the options whose value changed
         */
        void onClosed(GeneratedConfig config, Map<String, Map<String, Object>> valuesByGroup, Map<Class<?>, Map<String, Object>> valuesByType, Map<String, Object> changedValues);
    }

    public static void onClosed(Closed listener) {
        CLOSED.add(listener);
    }

    public static List<Closed> closedListeners() {
        return CLOSED;
    }
}
