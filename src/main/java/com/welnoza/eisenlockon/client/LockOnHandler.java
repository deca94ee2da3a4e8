/*
 * Holds the single client-side lock-on target in static state shared by the key handlers and the
 * tick listeners. toggleLock and cycleTarget pick a target through findBestTarget. That method
 * filters nearby living entities by identity, type, ignore list, distance, view cone and line of
 * sight, then takes the one whose direction best matches the look vector. Each client tick END
 * drops the lock if the player, world or target check fails. Each render tick START turns the
 * player's yaw and pitch toward the target, scaled by the time since the previous frame.
 */
package com.welnoza.eisenlockon.client;

import com.welnoza.eisenlockon.config.LockOnConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class LockOnHandler {

    /**
     * Null means no lock. It is only assigned in setTarget and clearTarget, which keeps the glow
     * flag paired with the entity that holds it.
     */
    @Nullable
    private static LivingEntity target;

    /** Timestamp of the previous RenderTickEvent, for frame-rate independent smoothing. */
    private static long lastFrameNanos = 0L;

    public static boolean isLocked() {
        return target != null;
    }

    @Nullable
    public static LivingEntity getTarget() {
        return target;
    }

    /**
     * An existing lock is always released. Otherwise a search with no exclusion runs, and if it
     * finds nothing the handler simply stays unlocked.
     */
    public static void toggleLock() {
        if (target != null) {
            clearTarget();
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) {
            return;
        }

        LivingEntity found = findBestTarget(mc.field_71439_g, null);
        if (found != null) {
            setTarget(found);
        }
    }

    /**
     * Advances to the next-best candidate, excluding the current target. If there
     * is no other candidate (e.g. only one mob in range), the current lock is kept.
     */
    public static void cycleTarget() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) {
            return;
        }

        // When nothing is locked, target is null, so this acts like a fresh acquisition.
        LivingEntity found = findBestTarget(mc.field_71439_g, target);
        if (found != null) {
            setTarget(found);
        }
    }

    private static void setTarget(LivingEntity entity) {
        // The glow is cleared while target still refers to the previous entity; after reassignment
        // that entity could no longer be reached.
        clearGlow();
        target = entity;

        if (LockOnConfig.GLOW_OUTLINE.get()) {
            target.func_184195_f(true);
        }
    }

    private static void clearTarget() {
        clearGlow();
        target = null;
        // Resetting the frame timestamp makes the next lock's first frame use the default step
        // instead of the whole gap since the last lock.
        lastFrameNanos = 0L;
    }

    private static void clearGlow() {
        if (target != null && LockOnConfig.GLOW_OUTLINE.get()) {
            target.func_184195_f(false);
        }
    }

    @Nullable
    private static LivingEntity findBestTarget(PlayerEntity player, @Nullable LivingEntity exclude) {
        final double range = LockOnConfig.RANGE.get();
        // For the default 45 degrees coneCos is about 0.707, and a candidate passes when its dot
        // product is at least that. At 180 degrees coneCos is -1, so every direction passes.
        final double coneCos = Math.cos(Math.toRadians(LockOnConfig.DETECTION_CONE_DEGREES.get()));
        final boolean hostilesOnly = LockOnConfig.HOSTILES_ONLY.get();
        final boolean needsLineOfSight = LockOnConfig.REQUIRE_LINE_OF_SIGHT.get();
        // The ignore list is copied into a HashSet on every search, so config edits apply from the
        // next search onward.
        final Set<String> ignoredEntities = new HashSet<>(LockOnConfig.IGNORED_ENTITIES.get());

        Vector3d eyePos = player.func_174824_e(1.0F);
        Vector3d lookVec = player.func_70040_Z();

        // The box only narrows the entity query. The exact range test is the dist check inside the
        // predicate.
        AxisAlignedBB searchBox = player.func_174813_aQ().func_186662_g(range);

        Predicate<LivingEntity> predicate = e -> {
            if (e == player || e == exclude) {
                return false;
            }
            if (!e.func_70089_S() || e.func_175149_v()) {
                return false;
            }
            if (hostilesOnly && !(e instanceof MonsterEntity)) {
                return false;
            }

            // Some servers use invisible armor stands as part of fake
            // nameplates/holograms — they sit right where a player's head
            // is, so radius+cone+LOS checks pass for them and they end up
            // getting picked instead of the real player behind them.
            ResourceLocation entityId = e.func_200600_R().getRegistryName();
            if (entityId != null && ignoredEntities.contains(entityId.toString())) {
                return false;
            }

            Vector3d toEntity = e.func_174813_aQ().func_189972_c().func_178788_d(eyePos);
            double dist = toEntity.func_72433_c();
            // A near-zero vector is rejected before it would be normalized for the cone test.
            if (dist > range || dist < 1.0E-4) {
                return false;
            }

            double cos = toEntity.func_72432_b().func_72430_b(lookVec);
            if (cos < coneCos) {
                return false;
            }

            // The ray trace runs last, so it happens only for entities that already passed every
            // numeric check.
            if (needsLineOfSight && !hasLineOfSight(player, e, eyePos)) {
                return false;
            }

            return true;
        };

        List<LivingEntity> candidates = player.field_70170_p.func_175647_a(LivingEntity.class, searchBox, predicate);

        LivingEntity best = null;
        // Starting below any possible dot product lets the first candidate always win. An empty
        // list returns null. With strict > a tie keeps the earlier candidate, and distance plays
        // no part: dots of 0.90 and 0.95 pick the second even if it is farther away.
        double bestScore = -Double.MAX_VALUE;
        for (LivingEntity candidate : candidates) {
            Vector3d toEntity = candidate.func_174813_aQ().func_189972_c().func_178788_d(eyePos).func_72432_b();
            double cos = toEntity.func_72430_b(lookVec);
            if (cos > bestScore) {
                bestScore = cos;
                best = candidate;
            }
        }

        return best;
    }

    private static boolean hasLineOfSight(PlayerEntity player, LivingEntity entity, Vector3d eyePos) {
        Vector3d targetPos = entity.func_174813_aQ().func_189972_c();
        RayTraceResult result = player.field_70170_p.func_217299_a(new RayTraceContext(
                eyePos,
                targetPos,
                RayTraceContext.BlockMode.COLLIDER,
                RayTraceContext.FluidMode.NONE,
                player
        ));
        // The trace goes from the eye to the target point against block colliders, ignoring
        // fluids. Only a MISS, meaning no block in between, counts as visible.
        return result.func_216346_c() == RayTraceResult.Type.MISS;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END || target == null) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc.field_71439_g;
        // A missing player or world also drops the lock, so a stale entity reference is not kept
        // across a world change.
        if (player == null || mc.field_71441_e == null || !isTargetValid(player)) {
            clearTarget();
        }
    }

    private static boolean isTargetValid(PlayerEntity player) {
        // Worlds are compared by reference, so a target in a different world instance breaks the
        // lock.
        if (target == null || !target.func_70089_S() || target.field_70170_p != player.field_70170_p) {
            return false;
        }

        double range = LockOnConfig.RANGE.get();
        double distSq = player.func_213303_ch().func_72436_e(target.func_213303_ch());
        // Keeping a lock allows 4 blocks beyond the acquisition range, and the comparison is done
        // on squares to avoid a square root. With range 24 the lock holds until distSq exceeds
        // 784, which is 28 blocks.
        if (distSq > (range + 4.0) * (range + 4.0)) {
            return false;
        }

        if (LockOnConfig.REQUIRE_LINE_OF_SIGHT.get()
                && !hasLineOfSight(player, target, player.func_174824_e(1.0F))) {
            return false;
        }

        return true;
    }

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event) {
        // Rotation is applied once per rendered frame, at START, rather than at the 20-per-second
        // client tick rate.
        if (event.phase != TickEvent.Phase.START || target == null) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc.field_71439_g;
        // No rotation happens while mc.func_147113_T() is true. Clearing the timestamp keeps that
        // interval out of the next delta.
        if (player == null || mc.func_147113_T()) {
            lastFrameNanos = 0L;
            return;
        }

        long now = System.nanoTime();
        // 0 marks no previous frame since the lock or a pause, so that frame uses 0.05 s, one tick.
        // The 0.25 s cap limits the step after a stall.
        float deltaSeconds = lastFrameNanos == 0L
                ? 0.05F
                : MathHelper.func_76131_a((now - lastFrameNanos) / 1_000_000_000.0F, 0.0F, 0.25F);
        lastFrameNanos = now;

        applyRotation(player, deltaSeconds);
    }

    private static void applyRotation(PlayerEntity player, float deltaSeconds) {
        Vector3d eyePos = player.func_174824_e(1.0F);
        Vector3d targetPos = target.func_174813_aQ().func_189972_c();

        double dx = targetPos.field_72450_a - eyePos.field_72450_a;
        double dy = targetPos.field_72448_b - eyePos.field_72448_b;
        double dz = targetPos.field_72449_c - eyePos.field_72449_c;
        double horizontalDist = Math.sqrt(dx * dx + dz * dz);

        // Minecraft yaw: 0 = south (+Z), increasing toward west (-X).
        float desiredYaw = (float) (MathHelper.func_181159_b(dz, dx) * (180.0 / Math.PI)) - 90.0F;
        float desiredPitch = (float) -(MathHelper.func_181159_b(dy, horizontalDist) * (180.0 / Math.PI));

        float newYaw;
        float newPitch;

        if (LockOnConfig.SMOOTH_CAMERA.get()) {
            float speed = LockOnConfig.SMOOTH_SPEED.get().floatValue();
            // With speed 12 at 60 fps the delta is about 0.0167 s, so t is about 0.2 and the
            // camera covers roughly a fifth of the remaining angle each frame. A 0.05 s frame
            // gives t = 0.6. Scaling by delta keeps progress per second similar across frame
            // rates.
            float t = MathHelper.func_76131_a(speed * deltaSeconds, 0.0F, 1.0F);
            newYaw = player.field_70177_z + MathHelper.func_76142_g(desiredYaw - player.field_70177_z) * t;
            newPitch = player.field_70125_A + MathHelper.func_76142_g(desiredPitch - player.field_70125_A) * t;
        } else {
            newYaw = desiredYaw;
            newPitch = desiredPitch;
        }

        // Pitch is limited to -90..90 in both modes.
        newPitch = MathHelper.func_76131_a(newPitch, -90.0F, 90.0F);

        // The same angles are written to all six fields, so none of them keeps an older value for
        // this frame.
        player.field_70177_z = newYaw;
        player.field_70125_A = newPitch;
        player.field_70126_B = newYaw;
        player.field_70127_C = newPitch;
        player.field_70759_as = newYaw;
        player.field_70758_at = newYaw;
    }
}
