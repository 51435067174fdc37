// Stand-in for the game's GuiTextField: focus by click, typing while focused.
package net.minecraft.client.gui;

public class GuiTextField {
    private final FontRenderer fontRenderer;
    public final int x, y, width, height;
    private String text = "";
    private boolean focused;

    public GuiTextField(FontRenderer fontRenderer, int x, int y, int width, int height) {
        this.fontRenderer = fontRenderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void func_73793_a(int mouseX, int mouseY, int button) {
        focused = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /**
     * Backspace drops the last character, and any character from space up is added, with no length
     * limit. The game's field also keeps a cursor, caps text at 32 and filters characters.
     */
    public boolean func_73802_a(char character, int key) {
        if (!focused) {
            return false;
        }
        if (key == 14) {
            text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
        } else if (character >= ' ') {
            text += character;
        } else {
            return false;
        }
        return true;
    }

    public String func_73781_b() {
        return text;
    }

    public void func_73782_a(String text) {
        this.text = text;
    }

    public void func_73780_a() {
    }

    public void func_73795_f() {
        fontRenderer.func_78261_a(text, x + 4, y + (height - 8) / 2, 0xE0E0E0);
    }
}
