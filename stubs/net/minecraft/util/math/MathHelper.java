// Stand-in for Minecraft's MathHelper: the few helpers the mod calls.
package net.minecraft.util.math;

public final class MathHelper {

    /** clamp */
    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** atan2(y, x) */
    public static double func_181159_b(double y, double x) {
        // Exact here; Minecraft's uses a table-based approximation.
        return Math.atan2(y, x);
    }

    /** wrapDegrees into [-180, 180) */
    public static float func_76142_g(float degrees) {
        return (degrees % 360.0F + 540.0F) % 360.0F - 180.0F;
    }
}
