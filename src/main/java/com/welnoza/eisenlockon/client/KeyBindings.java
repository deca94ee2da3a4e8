/*
 * Declares the two lock-on key bindings (Z to toggle, C to cycle) under one shared category.
 * register adds them during client setup through the mod bus. The instance handler on the Forge
 * bus then polls both keys each client tick and forwards them to LockOnHandler.
 */
package com.welnoza.eisenlockon.client;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import org.lwjgl.glfw.GLFW;

public class KeyBindings {

    private static final String CATEGORY = "key.eisenlockon.category";

    public static final KeyBinding TOGGLE_LOCK = new KeyBinding(
            "key.eisenlockon.toggle_lock",
            GLFW.GLFW_KEY_Z,
            CATEGORY
    );

    public static final KeyBinding CYCLE_TARGET = new KeyBinding(
            "key.eisenlockon.cycle_target",
            GLFW.GLFW_KEY_C,
            CATEGORY
    );

    public static void register(FMLClientSetupEvent event) {
        ClientRegistry.registerKeyBinding(TOGGLE_LOCK);
        ClientRegistry.registerKeyBinding(CYCLE_TARGET);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Acting only in the END phase handles the keys once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // The loop calls toggleLock once for each true result. If it returns true twice in one
        // tick, the second call clears the lock the first call set.
        while (TOGGLE_LOCK.func_151468_f()) {
            LockOnHandler.toggleLock();
        }

        while (CYCLE_TARGET.func_151468_f()) {
            LockOnHandler.cycleTarget();
        }
    }
}
