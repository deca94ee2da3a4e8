// Stand-in for Forge's ModLoadingContext: what the mod being constructed registers.
package net.minecraftforge.fml;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {

    /** Set afresh by the host for each mod it constructs. */
    public static ModLoadingContext current;

    public final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    public static ModLoadingContext get() {
        return current;
    }

    /**
     * Unlike Forge, which builds a ModConfig for the spec, this stub only stores it by type,
     * replacing any earlier one.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(type, spec);
    }
}
