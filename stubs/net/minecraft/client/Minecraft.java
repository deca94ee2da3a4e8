// Stand-in for Minecraft's client: the one game instance with its player and world.
package net.minecraft.client;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class Minecraft {

    /**
     * Made on class load; Minecraft sets its instance at startup.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    /** player and world, null when none is loaded */
    public PlayerEntity field_71439_g;
    public World field_71441_e;
    public boolean paused;

    /** getInstance */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** isGamePaused */
    public boolean func_147113_T() {
        return paused;
    }
}
