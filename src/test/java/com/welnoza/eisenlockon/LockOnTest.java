/*
 * Drives the lock-on mod through the example host and checks how it picks, keeps, drops and cycles
 * a target, turns the camera and sets glow. Each test reloads the mod, which reloads its config
 * values and gives it a fresh event bus and key list, then starts a world holding only the player
 * at the origin. Tests place entities by x and z, press z to toggle and c to cycle, and post ticks
 * for the lock or frames for the camera; the tests expect a press to count only once a tick
 * follows it.
 */
package com.welnoza.eisenlockon;

import static com.welnoza.eisenlockon.client.LockOnHandler.getTarget;
import static example.ExampleClient.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Paths;

import com.welnoza.eisenlockon.client.KeyBindings;
import com.welnoza.eisenlockon.client.LockOnHandler;
import com.welnoza.eisenlockon.config.LockOnConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LockOnTest {

    /**
     * Set anew by startGame; yaw 0 gives the look vector (0, 0, 1), so an entity at (0, 5) stands
     * straight ahead.
     */
    private PlayerEntity player;

    /** Default config; a tick in an empty world drops what another test left. */
    @BeforeEach
    void startGame() {
        load(Dist.CLIENT, Paths.get("target"));
        player = startWorld();
        ticks(1);
    }

    private static void pressAndTick(char key) {
        press(key);
        ticks(1);
    }

    /**
     * Feet at y 0 and 1.95 tall, so its center sits at 0.975, below the player's eye at 1.62.
     */
    private static LivingEntity zombie(double x, double z) {
        return addEntity(true, "minecraft:zombie", x, 0, z);
    }

    @Test
    void loadingRegistersTheConfigAndOnTheClientAloneTheKeys() {
        assertSame(LockOnConfig.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.CLIENT));
        assertEquals(2, ClientRegistry.KEY_BINDINGS.size());

        zombie(0, 5);
        // A server load posts no client setup and makes a new event bus, so a press on the binding
        // kept from the client load must lock nothing.
        load(Dist.DEDICATED_SERVER, Paths.get("target"));
        assertTrue(ClientRegistry.KEY_BINDINGS.isEmpty());
        KeyBindings.TOGGLE_LOCK.press();
        ticks(1);
        assertFalse(LockOnHandler.isLocked());
    }

    @Test
    void toggleLocksAndUnlocksOncePerPress() {
        LivingEntity zombie = zombie(0, 5);
        pressAndTick('z');
        assertSame(zombie, getTarget());
        pressAndTick('z');
        assertNull(getTarget());
        // Two presses queued before one tick each count, locking then unlocking, so the target
        // stays null.
        press('z');
        pressAndTick('z');
        assertNull(getTarget());
    }

    /** The first lock also shows the crosshair beating distance. */
    @Test
    void cycleLocksMovesToTheNextBestAndKeepsALoneTarget() {
        // From the origin, ahead is 8 away on the crosshair, and aside is about 5.83 away and some
        // 31 degrees off it.
        LivingEntity ahead = zombie(0, 8);
        LivingEntity aside = zombie(3, 5);
        pressAndTick('c');
        assertSame(ahead, getTarget());
        pressAndTick('c');
        assertSame(aside, getTarget());
        pressAndTick('c');
        assertSame(ahead, getTarget());
        aside.alive = false;
        pressAndTick('c');
        assertSame(ahead, getTarget());
    }

    @Test
    void lockHoldsToRangePlusFourAndDropsPastItBehindABlockOrOnDeath() {
        // x 0.5 centers it on the column of the block placed below.
        LivingEntity zombie = zombie(0.5, 5);
        pressAndTick('z');
        // The test expects the default range plus four to fall between these two distances,
        // rechecked each tick.
        zombie.z = 27.5;
        ticks(1);
        assertSame(zombie, getTarget());
        zombie.z = 28.5;
        ticks(1);
        assertNull(getTarget());

        zombie.z = 5;
        pressAndTick('z');
        // The block fills x 0 to 1, y 1 to 2 and z 2 to 3, across the line from the eye (0, 1.62,
        // 0) to the zombie's center (0.5, 0.975, 5).
        player.field_70170_p.addBlock(0, 1, 2);
        ticks(1);
        assertNull(getTarget());

        player.field_70170_p.blocks.clear();
        pressAndTick('z');
        zombie.alive = false;
        ticks(1);
        assertNull(getTarget());
    }

    @Test
    void framesFaceTheTargetOrEaseTowardItButNotWhilePaused() throws InterruptedException {
        LivingEntity zombie = zombie(3, 4);
        pressAndTick('z');
        LockOnConfig.SMOOTH_CAMERA.set(false);
        frames(1);
        // The dot product of the unit look vector and the unit direction from the eye to the box
        // center is 1 only when they point the same way.
        assertEquals(1.0, player.func_70040_Z().func_72430_b(zombie.func_174813_aQ().func_189972_c()
                .func_178788_d(player.func_174824_e(1.0F)).func_72432_b()), 1.0E-6);
        // Facing (3, 4) means -sin(yaw) = 0.6 and cos(yaw) = 0.8, so yaw is about -36.87; previous
        // and head values must match so a rendered frame does not blend from the old facing.
        float yaw = player.field_70177_z;
        assertEquals(yaw, player.field_70126_B);
        assertEquals(yaw, player.field_70759_as);
        assertEquals(yaw, player.field_70758_at);
        assertEquals(player.field_70125_A, player.field_70127_C);

        LockOnConfig.SMOOTH_CAMERA.set(true);
        LockOnConfig.SMOOTH_SPEED.set(1.0);
        player.field_70177_z = 0.0F;
        frames(1);
        assertTrue(player.field_70177_z < 0.0F && player.field_70177_z > yaw);

        // Paused, the camera stays; after a pause, or an unlock and a new lock, it eases one tick's worth.
        player.field_70177_z = 0.0F;
        Minecraft.func_71410_x().paused = true;
        frames(1);
        assertEquals(0.0F, player.field_70177_z);
        Thread.sleep(300);
        Minecraft.func_71410_x().paused = false;
        frames(1);
        // Though 300 ms passed, the expected step is yaw × 0.05, about -1.84, not a larger share
        // of the gap.
        assertEquals(yaw * 0.05F, player.field_70177_z, 1.0E-4);
        pressAndTick('z');
        Thread.sleep(300);
        pressAndTick('z');
        player.field_70177_z = 0.0F;
        frames(1);
        assertEquals(yaw * 0.05F, player.field_70177_z, 1.0E-4);
    }

    @Test
    void glowFollowsTheTargetAndClearsOnUnlock() {
        LockOnConfig.GLOW_OUTLINE.set(true);
        LivingEntity ahead = zombie(0, 8);
        LivingEntity aside = zombie(3, 5);
        pressAndTick('z');
        assertTrue(ahead.glowing);
        pressAndTick('c');
        assertFalse(ahead.glowing);
        assertTrue(aside.glowing);
        pressAndTick('z');
        assertFalse(aside.glowing);
    }

    @Test
    void neverLocksTheIneligible() {
        assertNeverLocked(() -> LockOnConfig.DETECTION_CONE_DEGREES.set(180.0)); // the player alone
        assertNeverLocked(() -> {
            // Yaw -45 gives the look vector (0.71, 0, 0.71), straight at (18, 18), about 25.5
            // away.
            player.field_70177_z = -45.0F;
            zombie(18, 18); // out of range, yet inside the box the world is asked about
        });
        assertNeverLocked(() -> zombie(5, 0)); // outside the cone
        assertNeverLocked(() -> zombie(0, 5).alive = false);
        assertNeverLocked(() -> zombie(0, 5).spectator = true);
        assertNeverLocked(() -> {
            LockOnConfig.HOSTILES_ONLY.set(true);
            addEntity(false, "minecraft:pig", 0, 0, 5);
        });
        assertNeverLocked(() -> addEntity(false, "minecraft:armor_stand", 0, 0, 5));

        // Behind a block, so passed over for one in sight further from the crosshair.
        startGame();
        // seen is about 8.25 away and 14 degrees off the crosshair; the blocked one at (0.5, 5) is
        // nearer, about 6 degrees off.
        LivingEntity seen = zombie(-2, 8);
        zombie(0.5, 5);
        player.field_70170_p.addBlock(0, 1, 2);
        pressAndTick('z');
        assertSame(seen, getTarget());
    }

    private void assertNeverLocked(Runnable setup) {
        startGame();
        setup.run();
        pressAndTick('z');
        assertFalse(LockOnHandler.isLocked());
    }
}
