// Stand-in for Minecraft's RayTraceContext: the segment a block trace runs along.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceContext {

    public enum BlockMode {
        COLLIDER
    }

    public enum FluidMode {
        NONE
    }

    public final Vector3d start;
    public final Vector3d end;

    /**
     * Modes and entity ignored; Minecraft picks shapes by them.
     */
    public RayTraceContext(Vector3d start, Vector3d end, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
        this.start = start;
        this.end = end;
    }
}
