// Stand-in for Forge's MinecraftForge: the game-wide event bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

/**
 * EVENT_BUS is not final here, unlike Forge's.
 */
public final class MinecraftForge {

    /** The host starts a fresh one with each load. */
    public static IEventBus EVENT_BUS = IEventBus.create();
}
