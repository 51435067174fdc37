// Stand-in for the game's FontRenderer: measures text and paints nothing.
package net.minecraft.client.gui;

public class FontRenderer {
    public int func_78256_a(String text) {
        return text.length() * 6;
    }

    public void func_78261_a(String text, int x, int y, int color) {
    }
}
