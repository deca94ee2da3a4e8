// Stand-in for Forge's ModLoadingContext: what the mod being constructed registers.
package net.minecraftforge.fml;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {

    private static ModLoadingContext current = new ModLoadingContext();

    /** The registered config specs, which the host loads from their files. */
    public final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    public static ModLoadingContext get() {
        return current;
    }

    /** Starts a fresh context for the next mod that the host constructs. */
    public static ModLoadingContext begin() {
        current = new ModLoadingContext();
        return current;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(type, spec);
    }
}
