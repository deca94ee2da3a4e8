/*
 * Registers the client-side LockOnConfig spec and, only when running on the client, hands the mod
 * event bus to ClientSetup.init. The config is registered first, so it is in place before the
 * client listeners that read it are added.
 */
package com.welnoza.eisenlockon;

import com.welnoza.eisenlockon.client.ClientSetup;
import com.welnoza.eisenlockon.config.LockOnConfig;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(EisenLockOn.MOD_ID)
public class EisenLockOn {

    public static final String MOD_ID = "eisenlockon";

    public EisenLockOn() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The CLIENT config type gives each client its own copy of these settings, which fits the
        // lock-on state living entirely in client-side statics.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, LockOnConfig.SPEC);

        // Client-only initialization. Guarded so the `client.*` classes are
        // never loaded on a dedicated server.
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> () -> ClientSetup.init(modBus));
    }
}
