// Stand-in for Minecraft's Entity: a box in a world with a position, a facing and a few flags.
package net.minecraft.entity;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Entity {

    private final EntityType type;
    /** world */
    public World field_70170_p;
    public double x, y, z;
    protected float eyeHeight;
    /** rotationYaw, rotationPitch, prevRotationYaw, prevRotationPitch */
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public boolean alive = true;
    public boolean spectator;
    public boolean glowing;

    public Entity(EntityType type, World world) {
        this.type = type;
        this.field_70170_p = world;
        this.eyeHeight = type.height * 0.85F;
    }

    /** getPositionVec */
    public Vector3d func_213303_ch() {
        return new Vector3d(x, y, z);
    }

    /** getBoundingBox */
    public AxisAlignedBB func_174813_aQ() {
        double half = type.width / 2.0;
        return new AxisAlignedBB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    /** getEyePosition */
    public Vector3d func_174824_e(float partialTicks) {
        // partialTicks is ignored here; Minecraft's interpolates from the previous tick's
        // position.
        return new Vector3d(x, y + eyeHeight, z);
    }

    /** getLookVec */
    public Vector3d func_70040_Z() {
        double yaw = Math.toRadians(field_70177_z);
        double pitch = Math.toRadians(field_70125_A);
        return new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** isAlive */
    public boolean func_70089_S() {
        // Only the flag here; Minecraft's living entities also need health above zero.
        return alive;
    }

    /** isSpectator */
    public boolean func_175149_v() {
        return spectator;
    }

    /** setGlowing */
    public void func_184195_f(boolean glowing) {
        this.glowing = glowing;
    }

    /** getType */
    public EntityType func_200600_R() {
        return type;
    }
}
