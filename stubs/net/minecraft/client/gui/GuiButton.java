// Stand-in for the game's GuiButton.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton {
    public int field_73741_f;
    public int x, y, width, height;
    public String text;
    public boolean field_73742_g = true;
    public boolean field_73748_h = true;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.field_73741_f = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
    }

    boolean contains(int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /**
     * Only the label is painted, with no button texture, unlike the game's GuiButton.
     */
    void draw(Minecraft minecraft) {
        if (field_73748_h) {
            minecraft.field_71466_p.func_78261_a(text, x + 2, y + (height - 8) / 2, 0xFFFFFF);
        }
    }
}
