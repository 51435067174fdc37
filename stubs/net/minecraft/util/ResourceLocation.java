// Stand-in for the game's ResourceLocation: a path in the "minecraft" domain.
package net.minecraft.util;

public class ResourceLocation {
    public final String domain = "minecraft";
    public final String path;

    public ResourceLocation(String path) {
        this.path = path;
    }
}
