/*
 * Stand-in for the thighfigured config library (not served here), written from its callers: a
 * heading above the options that follow it.
 */
package net.valnoren.thighfigured.config.schema;

public record SchemaSection(String name) implements SchemaNode {}
