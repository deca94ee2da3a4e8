// Stand-in for Minecraft's LivingEntity: an entity with a head that turns.
package net.minecraft.entity;

import net.minecraft.world.World;

public class LivingEntity extends Entity {

    /** rotationYawHead, prevRotationYawHead */
    public float field_70759_as, field_70758_at;

    public LivingEntity(EntityType type, World world) {
        super(type, world);
    }
}
