// Stand-in for the game's GuiScreen: size, buttons, and the input handlers that screens override.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen {
    protected Minecraft field_73882_e;
    protected FontRenderer field_73886_k;
    public int field_73880_f;
    public int field_73881_g;
    protected List field_73887_h = new ArrayList();

    public void func_73872_a(Minecraft minecraft, int width, int height) {
        field_73882_e = minecraft;
        field_73886_k = minecraft.field_71466_p;
        field_73880_f = width;
        field_73881_g = height;
        field_73887_h.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73876_c() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (Object button : field_73887_h) {
            ((GuiButton) button).draw(field_73882_e);
        }
    }

    public void func_73873_v_() {
    }

    /**
     * This stub body is empty, so no events are read. The game's GuiScreen polls Mouse and
     * Keyboard here and calls the click, release and key handlers.
     */
    public void func_73867_d() {
    }

    protected void func_73869_a(char character, int key) {
        if (key == 1) {
            field_73882_e.showScreen(null);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int button) {
        for (Object element : field_73887_h) {
            GuiButton guiButton = (GuiButton) element;
            if (button == 0 && guiButton.field_73748_h && guiButton.field_73742_g && guiButton.contains(mouseX, mouseY)) {
                func_73875_a(guiButton);
            }
        }
    }

    protected void func_85041_a(int mouseX, int mouseY, int button, long timeSinceLastClick) {
    }

    protected void func_73879_b(int mouseX, int mouseY, int button) {
    }

    protected void func_73875_a(GuiButton guiButton) {
    }
}
