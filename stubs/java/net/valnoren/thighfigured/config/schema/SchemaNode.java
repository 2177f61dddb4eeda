/*
 * Stand-in for the thighfigured config library (not served here), written from its callers: one
 * entry of a config screen.
 */
package net.valnoren.thighfigured.config.schema;

public interface SchemaNode {
}
