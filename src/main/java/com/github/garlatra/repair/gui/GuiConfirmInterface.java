/*
 * Yes/no dialog that another screen drives by hand: it draws itself and runs its actions only
 * while active is true, which changeState sets. Its layout centres a box of xSize by ySize inside
 * field_73880_f by field_73881_g. Button ids 0 and 1 index runnableArray, so the first button runs
 * the yes action and the second the no action.
 */
package com.github.garlatra.repair.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiConfirmInterface extends GuiScreen {

	final ResourceLocation backgroundLocation = new ResourceLocation("textures/gui/repair/confirm.png");
	final int xSize, ySize;
	final Runnable[] runnableArray = new Runnable[2];
	boolean active;
	int guiLeft, guiTop;

	public GuiConfirmInterface(int xSize, int ySize, Runnable okRunnable, Runnable noRunnable) {
		this.xSize = xSize;
		this.ySize = ySize;
		runnableArray[0] = okRunnable;
		runnableArray[1] = noRunnable;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// With EditInterface's 160 by 80 box and a field_73880_f of 480, guiLeft is (480 - 160) /
		// 2 = 160.
		guiLeft = (field_73880_f - xSize) / 2;
		guiTop = (field_73881_g - ySize) / 2;
		// Both buttons are 40 wide on the vertical middle of the box; the first ends 5 left of the
		// horizontal centre and the second starts 5 right of it.
		field_73887_h.add(new GuiButton(0, guiLeft + xSize / 2 - 45, guiTop + ySize / 2, 40, 15, "Да"));
		field_73887_h.add(new GuiButton(1, guiLeft + xSize / 2 + 5, guiTop + ySize / 2, 40, 15, "Нет"));
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// When inactive nothing is drawn, the buttons included.
		if (active) {
			func_73873_v_();
			GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			drawResource(backgroundLocation,
					guiLeft, guiTop, guiLeft + xSize, guiTop + ySize
			);
			int stringWidth = field_73886_k.func_78256_a("Удалить рецепт?");
			field_73886_k.func_78261_a("Удалить рецепт?",
					guiLeft + xSize / 2 - stringWidth / 2,
					guiTop + ySize / 2 - 15, 0x404040
			);
			// Drawn last so the buttons appear over the box and prompt.
			super.func_73863_a(mouseX, mouseY, partialTicks);
		}
	}

	@Override
	public void func_73864_a(int mouseX, int mouseY, int buttonId) {
		super.func_73864_a(mouseX, mouseY, buttonId);
	}

	@Override
	public void func_85041_a(int mouseX, int mouseY, int buttonId, long timeSinceLastClick) {
		super.func_85041_a(mouseX, mouseY, buttonId, timeSinceLastClick);
	}

	@Override
	protected void func_73879_b(int mouseX, int mouseY, int buttonId) {
		super.func_73879_b(mouseX, mouseY, buttonId);
	}

	protected void func_73875_a(GuiButton guiButton) {
		// Inactive presses do nothing; since 0 and 1 are the only ids added, the index stays
		// inside the two-entry array.
		if (active)
			runnableArray[guiButton.field_73741_f].run();
	}

	public void changeState(boolean state) {
		active = state;
	}

	void drawResource(ResourceLocation resourceLocation, float xMinimum, float yMinimum, float xMaximum, float yMaximum) {
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		field_73882_e.func_110434_K().func_110577_a(resourceLocation);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		draw(xMinimum, yMinimum, xMaximum, yMaximum);
		GL11.glDisable(GL11.GL_BLEND);
	}

	void draw(float xMinimum, float yMinimum, float xMaximum, float yMaximum) {
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(xMinimum, yMaximum, 0.0, 0.0F, 1.0F);
		tessellator.func_78374_a(xMaximum, yMaximum, 0.0, 1.0F, 1.0F);
		tessellator.func_78374_a(xMaximum, yMinimum, 0.0, 1.0F, 0.0F);
		tessellator.func_78374_a(xMinimum, yMinimum, 0.0, 0.0F, 0.0F);
		tessellator.func_78381_a();
	}
}
