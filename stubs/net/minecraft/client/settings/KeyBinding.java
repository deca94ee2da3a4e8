// Stand-in for Minecraft's KeyBinding: a named key whose presses wait until the game consumes them.
package net.minecraft.client.settings;

public class KeyBinding {

    public final String description;
    public final int keyCode;
    public final String category;
    private int pendingPresses;

    /**
     * Unlike Minecraft's, registers the binding in no global map.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    public void press() {
        pendingPresses++;
    }

    /** isPressed */
    public boolean func_151468_f() {
        if (pendingPresses == 0) {
            return false;
        }
        pendingPresses--;
        return true;
    }
}
