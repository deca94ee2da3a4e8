package com.welnoza.eisenlockon.client;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Everything in this tree is client-only. This class exists so the reference
 * to it can live behind {@link net.minecraftforge.fml.DistExecutor} in
 * {@link com.welnoza.eisenlockon.EisenLockOn} — meaning even merely loading this
 * class only ever happens when actually running on the client.
 */
public class ClientSetup {

    public static void init(IEventBus modBus) {
        // FMLClientSetupEvent fires on the mod bus, so key registration has to listen there rather
        // than on the Forge bus.
        modBus.addListener(KeyBindings::register);

        // Instances are registered because their @SubscribeEvent tick handlers are non-static.
        MinecraftForge.EVENT_BUS.register(new KeyBindings());
        MinecraftForge.EVENT_BUS.register(new LockOnHandler());
    }

    private ClientSetup() {
    }
}
