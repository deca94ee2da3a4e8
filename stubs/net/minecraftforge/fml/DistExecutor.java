// Stand-in for Forge's DistExecutor: runs side-only code on its own side alone.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public final class DistExecutor {

    /** The running side, set by the host. */
    public static Dist dist = Dist.CLIENT;

    public static void safeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        // Forge reads FMLEnvironment.dist instead, fixed at launch.
        if (dist == DistExecutor.dist) {
            toRun.get().run();
        }
    }
}
