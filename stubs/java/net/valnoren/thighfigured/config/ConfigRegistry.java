/*
 * Stand-in for the thighfigured config library (not served here), written from its callers: the
 * registered configs by mod id.
 */
package net.valnoren.thighfigured.config;

import java.util.HashMap;
import java.util.Map;

public final class ConfigRegistry {
    private static final Map<String, GeneratedConfig> CONFIGS = new HashMap<>();

    private ConfigRegistry() {}

    public static void register(GeneratedConfig config) {
        CONFIGS.put(config.registryModId(), config);
    }

    public static GeneratedConfig get(String modId) {
        return CONFIGS.get(modId);
    }
}
