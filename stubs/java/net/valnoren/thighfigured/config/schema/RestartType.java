/*
 * Stand-in for the thighfigured config library (not served here), written from its callers: what a
 * change of the option needs before it takes effect.
 */
package net.valnoren.thighfigured.config.schema;

public enum RestartType {
    NONE
}
