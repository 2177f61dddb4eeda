/*
 * Stand-in for the thighfigured config library (not served here), written from its callers.
 */
package net.valnoren.thighfigured.config.annotation;

public @interface Group {
}
