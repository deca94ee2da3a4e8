// Stand-in for Minecraft's MonsterEntity: a hostile mob.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/**
 * Concrete here; Minecraft's MonsterEntity is abstract.
 */
public class MonsterEntity extends LivingEntity {

    public MonsterEntity(EntityType type, World world) {
        super(type, world);
    }
}
