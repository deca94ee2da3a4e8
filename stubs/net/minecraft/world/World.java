// Stand-in for Minecraft's World: the entities in it and its solid unit-cube blocks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;

public class World {

    public final List<Entity> entities = new ArrayList<>();
    public final List<AxisAlignedBB> blocks = new ArrayList<>();

    public void addBlock(int x, int y, int z) {
        // Only full unit cubes exist here, unlike Minecraft's shaped blocks.
        blocks.add(new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1));
    }

    /** getEntitiesWithinAABB */
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box,
            Predicate<? super T> filter) {
        return entities.stream().filter(clazz::isInstance).<T>map(clazz::cast)
                .filter(entity -> entity.func_174813_aQ().intersects(box) && filter.test(entity))
                .collect(Collectors.toList());
    }

    /** rayTraceBlocks */
    public RayTraceResult func_217299_a(RayTraceContext context) {
        // Answers only whether any block crosses the segment, with no hit position or face, where
        // Minecraft's trace returns the first block hit along the ray.
        for (AxisAlignedBB block : blocks) {
            if (crosses(context.start, context.end, block)) {
                return new RayTraceResult(RayTraceResult.Type.BLOCK);
            }
        }
        return new RayTraceResult(RayTraceResult.Type.MISS);
    }

    /** Clips the segment to the box's slab on each axis (a tiny step for none); what is left crosses it. */
    private static boolean crosses(Vector3d from, Vector3d to, AxisAlignedBB box) {
        double[][] axes = {
                {from.field_72450_a, to.field_72450_a, box.minX, box.maxX},
                {from.field_72448_b, to.field_72448_b, box.minY, box.maxY},
                {from.field_72449_c, to.field_72449_c, box.minZ, box.maxZ}};
        double enter = 0.0;
        double exit = 1.0;
        for (double[] axis : axes) {
            double step = axis[1] == axis[0] ? 1.0E-12 : axis[1] - axis[0];
            double toMin = (axis[2] - axis[0]) / step;
            double toMax = (axis[3] - axis[0]) / step;
            enter = Math.max(enter, Math.min(toMin, toMax));
            exit = Math.min(exit, Math.max(toMin, toMax));
        }
        return enter <= exit;
    }
}
