// Stand-in for Forge's ClientRegistry: the key bindings that key presses reach.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public final class ClientRegistry {

    /** Registered bindings, in order; the host empties it with each load. */
    public static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();

    public static void registerKeyBinding(KeyBinding binding) {
        KEY_BINDINGS.add(binding);
    }

    /** A key press from the host, which reaches the registered bindings with its key code. */
    public static void pressKey(int keyCode) {
        for (KeyBinding binding : KEY_BINDINGS) {
            if (binding.keyCode == keyCode) {
                binding.press();
            }
        }
    }

    private ClientRegistry() {
    }
}
