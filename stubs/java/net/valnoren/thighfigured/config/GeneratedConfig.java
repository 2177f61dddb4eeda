/*
 * Stand-in for the thighfigured config library (not served here), written from its callers: a mod's
 * config as the library sees it.
 */
package net.valnoren.thighfigured.config;

import java.util.List;

import net.valnoren.thighfigured.config.schema.SchemaNode;

public interface GeneratedConfig {
    String modId();

    String registryModId();

    String fileName();

    String titleTranslationKey();

    String titleFallback();

    int accentColor();

    List<SchemaNode> schema();

    void save();

    void load();
}
