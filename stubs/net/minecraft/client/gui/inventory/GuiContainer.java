// Stand-in for the game's GuiContainer: a screen over a Container, centred.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

import org.lwjgl.input.Keyboard;

public abstract class GuiContainer extends GuiScreen {
    public final Container field_74193_d;
    protected int field_74194_b = 176;
    protected int field_74195_c = 166;
    protected int field_74198_m;
    protected int field_74197_n;

    public GuiContainer(Container container) {
        field_74193_d = container;
    }

    @Override
    public void func_73866_w_() {
        field_74198_m = (field_73880_f - field_74194_b) / 2;
        field_74197_n = (field_73881_g - field_74195_c) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Only the background layer and the buttons are drawn. The game's GuiContainer also draws
        // slots, their items and the foreground layer.
        func_74185_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /** The inventory key (E by default) closes the screen as Esc does. */
    @Override
    protected void func_73869_a(char character, int key) {
        super.func_73869_a(character, key == Keyboard.KEY_E ? Keyboard.KEY_ESCAPE : key);
    }

    protected abstract void func_74185_a(float partialTicks, int mouseX, int mouseY);
}
