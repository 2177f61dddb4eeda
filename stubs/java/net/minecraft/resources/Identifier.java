/*
 * Stand-in for Minecraft (not served here): a namespaced id such as minecraft:diamond. The namespace
 * takes a-z, 0-9, '_', '-' and '.', the path those and '/'.
 */
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier tryBuild(String namespace, String path) {
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new Identifier(namespace, path) : null;
    }

    /**
     * Parses namespace:path, or a bare path in the minecraft namespace; null when malformed.
     */
    public static Identifier tryParse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? tryBuild("minecraft", id) : tryBuild(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
