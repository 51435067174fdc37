// Stand-in for the game's TextureManager: reads the PNG that a location names from the classpath
// and throws where it is missing.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation location) {
        String path = "assets/" + location.domain + "/" + location.path;
        try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null || ImageIO.read(in) == null) {
                throw new IllegalStateException("Missing texture " + path);
            }
        } catch (IOException exception) {
            throw new IllegalStateException("Unreadable texture " + path, exception);
        }
    }
}
