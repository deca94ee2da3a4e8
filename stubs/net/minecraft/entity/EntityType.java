// Stand-in for Minecraft's EntityType: a kind of entity with its registry name and size.
package net.minecraft.entity;

import net.minecraft.util.ResourceLocation;

public class EntityType {

    private final ResourceLocation registryName;
    final float width;
    final float height;

    public EntityType(String registryName, float width, float height) {
        this.registryName = new ResourceLocation(registryName);
        this.width = width;
        this.height = height;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
