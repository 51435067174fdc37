/*
 * These tests drive the editor screen through the calls the game makes. They check the packets it
 * sends on the repair_interface channel, the chat lines it adds and what its list shows. Each test
 * starts from a new player and an opened editor that has received recipes 10 and 11, named Sword
 * and Shield after their output stacks, and has run one tick. Sent packets are read by index, and
 * index 0 is always the request made on opening. So every count in the assertions includes it.
 */
package com.github.garlatra.repair.gui;

import static com.github.garlatra.repair.gui.ModSupport.*;
import static org.junit.Assert.*;

import com.github.garlatra.repair.Main;
import com.github.garlatra.repair.container.EditContainer;
import com.github.garlatra.repair.data.RecipeData;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;

import org.junit.Before;
import org.junit.Test;

public class EditInterfaceTest {

	EntityClientPlayerMP player;
	EditInterface editor;

	@Before
	public void openEditorWithTwoRecipes() throws Exception {
		player = newPlayer();
		editor = openEditor(player);
		receive(recipeList(item(1, null), item(2, "Sword"), item(3, null), item(4, null), item(5, "Shield"), item(6, null)));
		editor.func_73876_c();
	}

	static List<String> names(List<RecipeData> recipes) {
		List<String> names = new ArrayList<>();
		for (RecipeData recipe : recipes) names.add(recipe.name);
		return names;
	}

	void click(int x, int y) {
		editor.func_73864_a(x, y, 0);
	}

	void click(GuiButton button) {
		// This clicks one pixel inside the top-left corner, so the button's bounds test passes.
		click(button.x + 1, button.y + 1);
	}

	void selectEntry(int index) {
		ScrollingListInterface list = editor.scrollingListInterface;
		// This targets the first pixel row of the entry, which holds only while the list is
		// scrolled to the top.
		click(list.left + 1, list.top + index * list.entryHeight + 1);
	}

	int sentCount() {
		return player.field_71174_a.sent.size();
	}

	void fillSlots(ItemStack... stacks) {
		// The first three container slots are the recipe slots, in the order source, required,
		// output.
		for (int i = 0; i < 3; i++) ((Slot) editor.field_74193_d.field_75151_b.get(i)).putStack(stacks[i]);
	}

	static void assertItems(DataInputStream in, int... ids) throws Exception {
		// Each stack comes back as an NBT compound read with the game's stream tools. No bytes may
		// be left over afterwards.
		for (int id : ids) assertEquals(id, ItemStack.func_77949_a(CompressedStreamTools.func_74794_a(in)).itemID);
		assertEquals(0, in.available());
	}

	@Test
	public void openingSendsCodeZeroOnce() throws Exception {
		assertTrue(editor.field_74193_d instanceof EditContainer);
		// Index 0 is the open request: code 0 with an empty body.
		assertEquals(0, sent(player, 0, 0).available());
		// Running init again, as a resize does, must not send a second request.
		editor.func_73866_w_();
		assertEquals(1, sentCount());
	}

	@Test
	public void recipeListNamesEntriesUniquelyAndShowsThem() throws Exception {
		// Entry names come from the output names. The leading formatting code is dropped, and the
		// duplicate gets a counter.
		receive(recipeList(item(1, null), item(2, "Name"), item(3, null), item(4, null), item(5, "\u00a7cName"), item(6, null)));
		List<RecipeData> recipes = Main.INSTANCE.recipeDataList;
		assertEquals(Arrays.asList("Name", "Name (1)"), names(recipes));
		RecipeData second = recipes.get(1);
		// The packet order is source, output, required. So recipe 11, built from stacks 4, 5 and
		// 6, has output 5 and required item 6.
		assertEquals(Arrays.asList(11, 4, 6, 5), Arrays.asList(second.id, second.sourceItem.itemID,
				second.requiredItem.itemID, second.outputItem.itemID));
		assertEquals(recipes, editor.scrollingListInterface.elements);
	}

	/**
	 * A chunk is code 7, the chunk count, this chunk's number and a size, then a slice of a full
	 * recipe-list packet.
	 */
	static byte[] chunk(int total, int number, int size, byte[] data, int from, int to) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(7);
		out.writeInt(total);
		out.writeInt(number);
		out.writeInt(size);
		out.write(data, from, to - from);
		return bytes.toByteArray();
	}

	@Test
	public void chunkedRecipeListGivesTheSameList() throws Exception {
		byte[] full = recipeList(item(1, null), item(2, "Bow"), item(3, null));
		int half = full.length / 2;
		// The second chunk's size field claims the whole length, more than the bytes that follow,
		// and the list from setup stays. Sending chunk 1 again with its real size completes the
		// Bow list.
		receive(chunk(2, 0, half, full, 0, half));
		receive(chunk(2, 1, full.length, full, half, full.length));
		assertEquals(Arrays.asList("Sword", "Shield"), names(Main.INSTANCE.recipeDataList));
		receive(chunk(2, 1, full.length - half, full, half, full.length));
		assertEquals(Arrays.asList("Bow"), names(Main.INSTANCE.recipeDataList));
		assertEquals(Arrays.asList("Bow"), names(editor.scrollingListInterface.elements));
	}

	@Test
	public void searchKeepsMatchingRecipesAndDropsSelection() {
		selectEntry(0);
		click(editor.textField.x + 1, editor.textField.y + 1);
		// This focuses the search field. The typed letters then match Shield regardless of case.
		editor.func_73869_a('s', 31);
		editor.func_73869_a('H', 35);
		editor.func_73869_a('i', 23);
		editor.func_73869_a('e', 18);
		// Even 'e', the inventory key, must not close the screen while the field has focus.
		assertSame(editor, Minecraft.func_71410_x().field_71462_r);
		assertEquals(Arrays.asList("Shield"), names(editor.scrollingListInterface.elements));
		assertEquals(-1, editor.scrollingListInterface.getSelectedIndex());
		selectEntry(0);
		// A resize runs init again, and the filtered selection must survive it.
		editor.func_73872_a(Minecraft.func_71410_x(), 800, 450);
		assertEquals("Shield", editor.scrollingListInterface.getSelectedElement().name);
	}

	@Test
	public void selectingSendsIdAndShowsEditButtons() throws Exception {
		selectEntry(1);
		// Selecting sends packet 1 with code 5 and the recipe id.
		DataInputStream in = sent(player, 1, 5);
		assertEquals(11, in.readInt());
		editor.func_73876_c();
		// After a tick, buttons 0 to 2 show while a recipe is selected, and button 3 (add) is
		// hidden.
		for (int i = 0; i < 4; i++) assertEquals(i != 3, editor.guiButtons[i].field_73748_h);
	}

	@Test
	public void addSendsTheThreeItemsOnlyWithoutSelection() throws Exception {
		fillSlots(new ItemStack(7, 1), new ItemStack(8, 1), new ItemStack(9, 1));
		click(editor.guiButtons[3]);
		assertItems(sent(player, 1, 2), 7, 8, 9);

		selectEntry(0);
		click(editor.guiButtons[3]);
		// With a selection, add only writes to chat. The count stays at 3: open, add, select.
		assertEquals(Arrays.asList("Clear selected element!"), player.chat);
		assertEquals(3, sentCount());

		editor.scrollingListInterface.setSelectedIndex(-1);
		// A missing required stack also blocks sending.
		fillSlots(new ItemStack(7, 1), null, new ItemStack(9, 1));
		click(editor.guiButtons[3]);
		assertEquals("Invalid items in recipe inventory!", player.chat.get(1));
		assertEquals(3, sentCount());
	}

	@Test
	public void editSendsIdAndTheThreeItems() throws Exception {
		selectEntry(1);
		editor.func_73876_c();
		fillSlots(new ItemStack(7, 1), new ItemStack(8, 1), new ItemStack(9, 1));
		click(editor.guiButtons[1]);
		// Edit sends code 4, the recipe id, then the three stacks, as packet 2 after open and
		// select.
		DataInputStream in = sent(player, 2, 4);
		assertEquals(11, in.readInt());
		assertItems(in, 7, 8, 9);

		fillSlots(null, new ItemStack(8, 1), new ItemStack(9, 1));
		click(editor.guiButtons[1]);
		assertEquals(Arrays.asList("Invalid items in recipe inventory!"), player.chat);
		assertEquals(3, sentCount());
	}

	@Test
	public void deleteAsksFirstAndSendsOnlyOnYes() throws Exception {
		GuiConfirmInterface confirm = editor.guiConfirmInterface;
		selectEntry(1);
		editor.func_73876_c();
		click(editor.guiButtons[0]);
		assertTrue(confirm.active);
		// Offsets are taken from the box's centre: +6 lands on No, which closes the box and sends
		// nothing. -44 lands on Yes.
		click(confirm.guiLeft + confirm.xSize / 2 + 6, confirm.guiTop + confirm.ySize / 2 + 1);
		assertFalse(confirm.active);
		assertEquals(2, sentCount());

		click(editor.guiButtons[0]);
		click(confirm.guiLeft + confirm.xSize / 2 - 44, confirm.guiTop + confirm.ySize / 2 + 1);
		assertFalse(confirm.active);
		// Yes sends code 3 with the recipe id.
		assertEquals(11, sent(player, 2, 3).readInt());
	}

	@Test
	public void clearDropsSelectionAndSendsCodeSix() throws Exception {
		selectEntry(0);
		editor.func_73876_c();
		click(editor.guiButtons[2]);
		assertFalse(editor.scrollingListInterface.isSelected());
		// Clear sends code 6 with no body.
		assertEquals(0, sent(player, 2, 6).available());
	}

	@Test
	public void recipeSlotsSplitEmptyAndCapStacks() {
		Slot slot = (Slot) editor.field_74193_d.field_75151_b.get(0);
		assertSame(((EditContainer) editor.field_74193_d).itemArrayInventory, slot.inventory);
		slot.putStack(new ItemStack(1, 10));
		assertEquals(4, slot.take(4).field_77994_a);
		assertEquals(6, slot.getStack().field_77994_a);
		assertEquals(6, slot.take(6).field_77994_a);
		// Taking the last 6 leaves null, not an empty stack.
		assertNull(slot.getStack());
		slot.putStack(new ItemStack(1, 100));
		// A stack of 100 is cut to 64 on the way in.
		assertEquals(64, slot.getStack().field_77994_a);
	}
}
