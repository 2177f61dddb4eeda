/*
 * Stand-in for the thighfigured config library (not served here), written from its callers: the
 * config screen of a registered config, as text. It shows the config's schema, edits options through
 * their setters and, on close, saves the config and tells the closed listeners what changed.
 */
package net.valnoren.thighfigured.config.screen;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;

import net.valnoren.thighfigured.config.ConfigRegistry;
import net.valnoren.thighfigured.config.ConfigScreenEvents;
import net.valnoren.thighfigured.config.GeneratedConfig;
import net.valnoren.thighfigured.config.schema.SchemaGroup;
import net.valnoren.thighfigured.config.schema.SchemaNode;
import net.valnoren.thighfigured.config.schema.SchemaOption;
import net.valnoren.thighfigured.config.schema.SchemaSection;

public class SchemaConfigScreen {
    private final GeneratedConfig config;
    private final List<SchemaNode> schema;
    private final Map<String, Object> openedValues = new LinkedHashMap<>();

    private SchemaConfigScreen(GeneratedConfig config) {
        this.config = config;
        this.schema = config.schema();
        forEachOption((group, option) -> openedValues.put(option.id(), option.getter().get()));
    }

    public static SchemaConfigScreen open(String modId) {
        GeneratedConfig config = ConfigRegistry.get(modId);
        if (config == null) {
            throw new IllegalArgumentException("No config is registered for " + modId);
        }
        return new SchemaConfigScreen(config);
    }

    /**
     * The title, then each section, group and option by its name, each option with its value.
     */
    public List<String> lines() {
        List<String> lines = new ArrayList<>();
        lines.add(String.format("%s [accent #%06X]", config.titleFallback(), config.accentColor()));
        for (SchemaNode node : schema) {
            if (node instanceof SchemaSection section) {
                lines.add("== " + section.name() + " ==");
            } else if (node instanceof SchemaGroup group) {
                lines.add("  " + group.fallback());
                group.options().forEach(option -> lines.add("    " + option.fallback() + ": " + option.getter().get()));
            } else if (node instanceof SchemaOption option) {
                lines.add("  " + option.fallback() + ": " + option.getter().get());
            }
        }
        return lines;
    }

    /**
     * Sets the option with this id through its setter; a number for a ranged option is kept within
     * its min and max and takes the option's number type.
     */
    public void set(String id, Object value) {
        Map<String, SchemaOption> options = new LinkedHashMap<>();
        forEachOption((group, option) -> options.put(option.id(), option));
        SchemaOption option = options.get(id);
        if (option == null) {
            throw new IllegalArgumentException("No option " + id + " on this screen");
        }
        if (option.min() != null && value instanceof Number number) {
            double clamped = Math.max(option.min(), Math.min(option.max(), number.doubleValue()));
            if (option.getter().get() instanceof Integer) {
                value = (int) Math.round(clamped);
            } else {
                value = (float) clamped;
            }
        }
        option.setter().accept(value);
    }

    /**
     * Saves the config, then calls every closed listener with the values by group and by type and
     * those that differ from the values the screen opened with.
     */
    public void onClose() {
        config.save();
        Map<String, Map<String, Object>> valuesByGroup = new LinkedHashMap<>();
        Map<Class<?>, Map<String, Object>> valuesByType = new LinkedHashMap<>();
        Map<String, Object> changedValues = new LinkedHashMap<>();
        forEachOption((group, option) -> {
            Object value = option.getter().get();
            valuesByGroup.computeIfAbsent(group, key -> new LinkedHashMap<>()).put(option.id(), value);
            valuesByType.computeIfAbsent(value.getClass(), key -> new LinkedHashMap<>()).put(option.id(), value);
            if (!Objects.equals(value, openedValues.get(option.id()))) {
                changedValues.put(option.id(), value);
            }
        });
        ConfigScreenEvents.closedListeners().forEach(listener -> listener.onClosed(config, valuesByGroup, valuesByType, changedValues));
    }

    /**
     * Walks the options with the group they stand in, or the section for those outside a group.
     */
    private void forEachOption(BiConsumer<String, SchemaOption> action) {
        String section = "";
        for (SchemaNode node : schema) {
            if (node instanceof SchemaSection heading) {
                section = heading.name();
            } else if (node instanceof SchemaGroup group) {
                group.options().forEach(option -> action.accept(group.id(), option));
            } else if (node instanceof SchemaOption option) {
                action.accept(section, option);
            }
        }
    }
}
