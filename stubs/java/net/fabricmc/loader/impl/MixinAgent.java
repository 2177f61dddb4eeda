/*
 * Stand-in for Fabric Loader (not served here): the loader's mixin step, as a Java agent. It reads
 * fabric.mod.json from the class path, bootstraps the served sponge-mixin with the mixin config that
 * the file names, and applies the mixins to classes as they load.
 */
package net.fabricmc.loader.impl;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import com.google.gson.JsonElement;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final String[] SKIPPED = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.objectweb.",
            "org.spongepowered.", "com.google.", "net.fabricmc.loader.impl."};

    private MixinAgent() {}

    public static void premain(String args, Instrumentation instrumentation) {
        // A missing target class is an error, not a warning.
        System.setProperty("mixin.debug.strict.targets", "true");
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonElement config : FabricLauncher.metadata().getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        IMixinTransformer transformer = MixinService.enterDefaultPhase();
        // Prepares the configs now, so that a config or target error shows at start.
        transformer.couldTransformClass(MixinEnvironment.getCurrentEnvironment(), MixinAgent.class.getName());
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                String name = internalName.replace('/', '.');
                if (loader == null || isSkipped(name)) {
                    return null;
                }
                try {
                    return transformer.transformClassBytes(name, name, bytes);
                } catch (Throwable failure) {
                    // The JVM drops what a transformer throws and loads the class unpatched: stop instead.
                    System.err.println("Mixin failed to apply to " + name);
                    failure.printStackTrace();
                    Runtime.getRuntime().halt(3);
                    return null;
                }
            }
        });
    }

    private static boolean isSkipped(String name) {
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
