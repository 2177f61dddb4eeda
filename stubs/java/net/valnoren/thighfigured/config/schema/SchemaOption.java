/*
 * Stand-in for the thighfigured config library (not served here), written from its callers: one
 * option, read and written through its getter and setter; min and max are null when unranged.
 */
package net.valnoren.thighfigured.config.schema;

import java.util.function.Consumer;
import java.util.function.Supplier;

public record SchemaOption(String id, String translationKey, String fallback, String tooltipKey, Supplier<Object> getter, Consumer<Object> setter, Supplier<Object> defaultValue, Double min, Double max, RestartType restartType) implements SchemaNode {}
