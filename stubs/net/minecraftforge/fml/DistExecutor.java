// Stand-in for Forge's DistExecutor: runs side-only code on its own side alone.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public final class DistExecutor {

    /** The side that is running; the host sets it before it loads a mod. */
    public static Dist dist = Dist.CLIENT;

    /** The outer supplier is called only on a matching side, so the code it names loads only there. */
    public static void safeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (dist == DistExecutor.dist) {
            toRun.get().run();
        }
    }

    private DistExecutor() {
    }
}
