/*
 * These tests check offset clamping and the mapping from click to index on a bare list with no
 * parent screen. Each picked recipe is collected in a list.
 */
package com.github.garlatra.repair.gui;

import static org.junit.Assert.assertEquals;

import com.github.garlatra.repair.data.RecipeData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ScrollingListInterfaceTest {

	static List<RecipeData> recipes(int count) {
		List<RecipeData> recipes = new ArrayList<>();
		for (int i = 0; i < count; i++) recipes.add(new RecipeData(i, "Recipe " + i, null, null, null));
		return recipes;
	}

	@Test
	public void scrollStaysInBoundsAndClicksFollowTheOffset() {
		List<RecipeData> picked = new ArrayList<>();
		// 30 high with 10-high entries: five entries need 20 beyond the list's height.
		ScrollingListInterface list = new ScrollingListInterface(null, 0, 0, 100, 30, 10, picked::add);
		list.setElements(recipes(5));
		list.mouseClicked(5, 5, 0);
		// Dragging up 105 pixels stops at the maximum of 20.
		list.mouseClickMove(5, -100, 0);
		assertEquals(20, list.scrollOffset);
		list.mouseClicked(5, 5, 0);
		// With offset 20, a click at y 5 picks (5 + 20) / 10 = 2.
		assertEquals(2, list.getSelectedIndex());
		list.mouseClickMove(5, 100, 0);
		assertEquals(0, list.scrollOffset);
		// This starts from 100, so the offset rises by 50 and is clamped to 20.
		list.mouseClickMove(5, 50, 0);
		list.mouseReleased(5, 50, 0);
		// After release the move is ignored.
		list.mouseClickMove(5, 0, 0);
		assertEquals(20, list.scrollOffset);

		list.setElements(recipes(4));
		list.updateScreen();
		// Four entries allow at most 10, and updateScreen applies it.
		assertEquals(10, list.scrollOffset);
		// The click gives (25 + 10) / 10 = 3, the third pick.
		list.mouseClicked(5, 25, 0);
		assertEquals(3, picked.get(2).id);
		assertEquals(3, picked.size());
	}
}
