/*
 * Builds one ForgeConfigSpec in a static initializer, with eight settings grouped under the lockOn
 * section. Each public field is assigned before builder.build() produces SPEC, which EisenLockOn
 * registers as a client config. LockOnHandler reads the values through get() each time it needs
 * one, so changes apply on the next search, tick or frame.
 */
package com.welnoza.eisenlockon.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class LockOnConfig {

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.DoubleValue RANGE;
    public static final ForgeConfigSpec.DoubleValue DETECTION_CONE_DEGREES;
    public static final ForgeConfigSpec.BooleanValue SMOOTH_CAMERA;
    public static final ForgeConfigSpec.DoubleValue SMOOTH_SPEED;
    public static final ForgeConfigSpec.BooleanValue REQUIRE_LINE_OF_SIGHT;
    public static final ForgeConfigSpec.BooleanValue HOSTILES_ONLY;
    public static final ForgeConfigSpec.BooleanValue GLOW_OUTLINE;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> IGNORED_ENTITIES;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // push and pop must pair, and every key between them sits in the lockOn section, such as
        // lockOn.range.
        builder.push("lockOn");

        // Besides limiting acquisition, isTargetValid adds 4 blocks to this value, so by default a
        // lock is kept out to 28 blocks.
        RANGE = builder
                .comment("Maximum distance (in blocks) at which a target can be acquired or kept locked.")
                .translation("eisenlockon.config.range")
                .defineInRange("range", 24.0D, 4.0D, 64.0D);

        // findBestTarget turns this into a cosine. At 90 degrees the cosine is 0, which accepts
        // the whole front half; at 180 it is -1, which accepts every direction.
        DETECTION_CONE_DEGREES = builder
                .comment("Half-angle (in degrees) of the cone in front of the camera used to search for a target.")
                .translation("eisenlockon.config.fov")
                .defineInRange("detectionConeDegrees", 45.0D, 5.0D, 180.0D);

        SMOOTH_CAMERA = builder
                .comment("If true, the camera eases toward the target every frame instead of snapping instantly.")
                .translation("eisenlockon.config.smoothCamera")
                .define("smoothCamera", true);

        // This value is multiplied by the frame delta and limited to 1. At 40 with a 0.05 s frame
        // the product is 2, so that frame snaps straight to the target.
        SMOOTH_SPEED = builder
                .comment("How quickly the camera eases toward the target when smooth camera is enabled. Higher = snappier.")
                .translation("eisenlockon.config.smoothSpeed")
                .defineInRange("smoothSpeed", 12.0D, 1.0D, 40.0D);

        REQUIRE_LINE_OF_SIGHT = builder
                .comment("If true, a target behind blocks cannot be acquired and an existing lock breaks when line of sight is lost.")
                .translation("eisenlockon.config.requireLineOfSight")
                .define("requireLineOfSight", true);

        // In findBestTarget, hostile means the entity is an instance of MonsterEntity.
        HOSTILES_ONLY = builder
                .comment("If true, only hostile mobs can be targeted. If false, any living entity (including players and passive mobs) can be targeted.")
                .translation("eisenlockon.config.hostilesOnly")
                .define("hostilesOnly", false);

        GLOW_OUTLINE = builder
                .comment(
                        "If true, the locked target is highlighted with a glowing outline.",
                        "Uses vanilla's glow effect: works well on vanilla mobs/players, but some custom NPC mods",
                        "(e.g. Citizens, MythicMobs) render fully white/flat instead of an outline when glowing.",
                        "Off by default to avoid that; turn on if your target entities render correctly with it."
                )
                .translation("eisenlockon.config.glowOutline")
                .define("glowOutline", false);

        // The validator accepts only strings. Entries are matched against the registry name's
        // toString, so they must use the full namespace:path form.
        IGNORED_ENTITIES = builder
                .comment(
                        "Entity registry names that can never be locked onto, even if they'd otherwise match.",
                        "Useful on servers whose plugins fake nameplates/holograms/tab-list entries with entities",
                        "(commonly invisible armor stands), which would otherwise get grabbed instead of the",
                        "real player standing behind them. Format: \"modid:entity_id\", one per line."
                )
                .translation("eisenlockon.config.ignoredEntities")
                .defineList("ignoredEntities", Arrays.asList("minecraft:armor_stand"), o -> o instanceof String);

        builder.pop();

        // build runs after every define, so each value is part of SPEC.
        SPEC = builder.build();
    }

    private LockOnConfig() {
    }
}
