/*
 * The owning screen forwards its mouse, wheel, tick and draw calls here. Dragging and the wheel
 * change the offset only through scrollBy, which clamps it. setElements only flags a change, and
 * the next updateScreen clamps the offset again, so a shorter list cannot leave it past the end.
 * selectedIndex is kept across setElements, so it can point past a shorter list; isSelected and
 * getSelectedElement treat that as no selection.
 */
package com.github.garlatra.repair.gui;

import com.github.garlatra.repair.data.RecipeData;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Mouse;

/**
 * Recipe list of EditInterface. The scroll offset is in pixels and stays between 0 and what the
 * entries need beyond the list's height; a left click on an entry selects it and runs the action.
 */
public class ScrollingListInterface {

	final GuiScreen parent;
	final int left, top, width, height, entryHeight;
	final Consumer<RecipeData> action;
	List<RecipeData> elements = Collections.emptyList();
	int selectedIndex = -1;
	int scrollOffset;
	boolean canLoseFocus = true;
	boolean elementsChanged;
	boolean dragging;
	int lastMouseY;

	public ScrollingListInterface(GuiScreen parent, int left, int top, int width, int height, int entryHeight,
			Consumer<RecipeData> action) {
		this.parent = parent;
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.entryHeight = entryHeight;
		this.action = action;
	}

	public void setElements(List<RecipeData> elements) {
		this.elements = elements;
		elementsChanged = true;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public boolean isSelected() {
		return selectedIndex >= 0 && selectedIndex < elements.size();
	}

	public RecipeData getSelectedElement() {
		return isSelected() ? elements.get(selectedIndex) : null;
	}

	public void setCanLoseFocus(boolean canLoseFocus) {
		this.canLoseFocus = canLoseFocus;
	}

	boolean isInside(int x, int y) {
		return x >= left && x < left + width && y >= top && y < top + height;
	}

	void scrollBy(int amount) {
		// Five entries of 10 in a list 30 high give a maximum of 20. Entries that fit give 0.
		int maximum = Math.max(0, elements.size() * entryHeight - height);
		scrollOffset = Math.max(0, Math.min(maximum, scrollOffset + amount));
	}

	public void mouseClicked(int x, int y, int button) {
		if (!isInside(x, y)) {
			// With canLoseFocus false, clicks elsewhere on the screen keep the selection.
			if (canLoseFocus) selectedIndex = -1;
			return;
		}
		if (button != 0) return;
		dragging = true;
		lastMouseY = y;
		// The row inside the list plus the offset, divided by the entry height: with top 0, y 5,
		// offset 20 and entries of 10, the index is 2.
		int index = (y - top + scrollOffset) / entryHeight;
		// Clicks below the last entry still start a drag but pick nothing.
		if (index < elements.size()) {
			selectedIndex = index;
			action.accept(elements.get(index));
		}
	}

	public void mouseClickMove(int x, int y, int button) {
		if (dragging) {
			// Raising the pointer scrolls down by the pixels it rose since the last event.
			scrollBy(lastMouseY - y);
			lastMouseY = y;
		}
	}

	public void mouseReleased(int x, int y, int button) {
		dragging = false;
	}

	public void handleMouseInput() {
		int wheel = Mouse.getEventDWheel();
		if (wheel != 0) scrollBy(wheel > 0 ? -entryHeight : entryHeight);
	}

	public void updateScreen() {
		if (elementsChanged) {
			elementsChanged = false;
			scrollBy(0);
		}
	}

	public void drawScreen(int x, int y, float partialTicks) {
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		// This is the first entry whose top is not above the list: offset 15 with entries of 10
		// starts at index 2, which skips the half-hidden entry 1.
		for (int i = (scrollOffset + entryHeight - 1) / entryHeight; i < elements.size(); i++) {
			int entryTop = top + i * entryHeight - scrollOffset;
			// Entries that would run past the bottom are not drawn at all.
			if (entryTop + entryHeight > top + height) break;
			fontRenderer.func_78261_a(elements.get(i).name, left + 2, entryTop + 2,
					i == selectedIndex ? 0xFFFF55 : 0xFFFFFF);
		}
	}
}
