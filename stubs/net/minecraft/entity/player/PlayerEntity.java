// Stand-in for Minecraft's PlayerEntity: the player, 0.6 wide and 1.8 tall, with its eye 1.62 above its feet.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/**
 * Concrete here; Minecraft's PlayerEntity is abstract.
 */
public class PlayerEntity extends LivingEntity {

    public PlayerEntity(World world) {
        super(new EntityType("minecraft:player", 0.6F, 1.8F), world);
        this.eyeHeight = 1.62F;
    }
}
