// Stand-in for the game client: its current screen, font renderer, textures and window.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final TextureManager textureManager = new TextureManager();
    public final FontRenderer field_71466_p = new FontRenderer();
    public GuiScreen field_71462_r;
    public final int width = 854, height = 480;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public void showScreen(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) {
            screen.func_73872_a(this, width, height);
        }
    }

    /** The game's window, a real LWJGL Display; only drawing and key reads need it. */
    public void createDisplay() throws LWJGLException {
        if (!Display.isCreated()) {
            Display.setDisplayMode(new DisplayMode(width, height));
            Display.create();
        }
    }
}
