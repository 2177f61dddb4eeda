/*
 * Stand-in for the thighfigured config library (not served here), written from its callers: options
 * shown together under one name.
 */
package net.valnoren.thighfigured.config.schema;

import java.util.List;

public record SchemaGroup(String id, String translationKey, String fallback, String tooltipKey, boolean collapsed, List<SchemaOption> options) implements SchemaNode {}
