// Stand-in for Forge's ClientRegistry: the key bindings that key presses reach.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public final class ClientRegistry {

    public static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();

    /**
     * Forge adds the binding to the game's key settings; this stub only appends it to a list.
     */
    public static void registerKeyBinding(KeyBinding binding) {
        KEY_BINDINGS.add(binding);
    }
}
