// Stand-in for Minecraft's World: the entities in it and its solid unit-cube blocks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;

public class World {

    public final List<Entity> entities = new ArrayList<>();
    public final List<AxisAlignedBB> blocks = new ArrayList<>();

    public void addBlock(int x, int y, int z) {
        blocks.add(new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1));
    }

    /** getEntitiesWithinAABB: the entities of the class whose box meets the box and that pass the filter. */
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box,
            Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (clazz.isInstance(entity)) {
                T candidate = clazz.cast(entity);
                if (candidate.func_174813_aQ().intersects(box) && filter.test(candidate)) {
                    found.add(candidate);
                }
            }
        }
        return found;
    }

    /** rayTraceBlocks: BLOCK when the segment passes through a block, else MISS. */
    public RayTraceResult func_217299_a(RayTraceContext context) {
        for (AxisAlignedBB block : blocks) {
            if (crosses(context.start, context.end, block)) {
                return new RayTraceResult(RayTraceResult.Type.BLOCK);
            }
        }
        return new RayTraceResult(RayTraceResult.Type.MISS);
    }

    /** Clips the segment's span of 0 to 1 to the slab of each axis in turn. */
    private static boolean crosses(Vector3d start, Vector3d end, AxisAlignedBB box) {
        double[] from = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] to = {end.field_72450_a, end.field_72448_b, end.field_72449_c};
        double[] min = {box.minX, box.minY, box.minZ};
        double[] max = {box.maxX, box.maxY, box.maxZ};
        double enter = 0.0;
        double exit = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            double step = to[axis] - from[axis];
            if (step == 0.0) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) {
                    return false;
                }
                continue;
            }
            double a = (min[axis] - from[axis]) / step;
            double b = (max[axis] - from[axis]) / step;
            enter = Math.max(enter, Math.min(a, b));
            exit = Math.min(exit, Math.max(a, b));
        }
        return enter <= exit;
    }
}
