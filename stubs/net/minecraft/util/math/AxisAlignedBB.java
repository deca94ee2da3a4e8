// Stand-in for Minecraft's AxisAlignedBB: a box between two corners.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB {

    public final double minX, minY, minZ, maxX, maxY, maxZ;

    /**
     * Corners are kept as given, where Minecraft's constructor orders each pair, so here min must
     * not exceed max.
     */
    public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** grow by the amount on every side */
    public AxisAlignedBB func_186662_g(double amount) {
        return new AxisAlignedBB(minX - amount, minY - amount, minZ - amount,
                maxX + amount, maxY + amount, maxZ + amount);
    }

    /** getCenter */
    public Vector3d func_189972_c() {
        return new Vector3d((minX + maxX) / 2.0, (minY + maxY) / 2.0, (minZ + maxZ) / 2.0);
    }

    public boolean intersects(AxisAlignedBB other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY
                && minZ < other.maxZ && maxZ > other.minZ;
    }
}
