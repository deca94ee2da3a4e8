// Stand-in for Forge's ModConfig: the kinds of config file a mod can register.
package net.minecraftforge.fml.config;

public final class ModConfig {

    public enum Type {
        /**
         * Forge also defines COMMON and SERVER, which this stub omits.
         */
        CLIENT
    }
}
