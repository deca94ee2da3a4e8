// Stand-in for Minecraft's ResourceLocation: a "namespace:path" name.
package net.minecraft.util;

public class ResourceLocation {

    private final String name;

    /**
     * Kept whole and unchecked, unlike Minecraft's.
     */
    public ResourceLocation(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
