/*
 * These tests need a real LWJGL Display, and each one is skipped through requireDisplay when none
 * can be made. One holds Shift down through xdotool and posts right-click events at three heights.
 * The other draws the editor with a selected entry and an open confirmation, then checks that
 * OpenGL reports no error.
 */
package com.github.garlatra.repair.gui;

import static com.github.garlatra.repair.gui.ModSupport.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/** The jobs that read keys or draw: they need the game's Display, under Xvfb. */
public class DisplayJobsTest {

	@Before
	public void display() {
		requireDisplay();
	}

	static void xdotool(String action) throws Exception {
		// This presses or releases the real Shift key through the X server. It then lets the
		// Display take in the event so a key read sees it. The tool must exit with 0.
		assertEquals(0, new ProcessBuilder("xdotool", action, "shift").inheritIO().start().waitFor());
		Display.processMessages();
	}

	static boolean rightClick(EntityClientPlayerMP player, int y) throws Exception {
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, 0, y, 0));
	}

	@Test
	public void shiftRightClickOnAnvilWithEmptyHandAsksForTheEditor() throws Exception {
		EntityClientPlayerMP player = newPlayer();
		// Id 145 is the anvil in Block's table. Registering block 1 lets the block above it be an
		// ordinary one.
		player.field_70170_p.setBlockId(0, 1, 0, 145);
		new Block(1);
		player.field_70170_p.setBlockId(0, 2, 0, 1);
		xdotool("keydown");
		try {
			// An empty-handed click on the anvil makes the post return true, and the first packet
			// sent carries code 1 and nothing more.
			assertTrue(rightClick(player, 1));
			assertEquals(0, sent(player, 0, 1).available());
			// y 2 is the plain block and y 3 is air; neither one asks for the editor.
			assertFalse(rightClick(player, 2));
			assertFalse(rightClick(player, 3));
			player.field_71071_by.items[0] = new ItemStack(1, 1);
			// With a stack in slot 0, the anvil click is left alone and the packet count stays at
			// one.
			assertFalse(rightClick(player, 1));
			assertEquals(1, player.field_71174_a.sent.size());
		} finally {
			// Shift is released in finally, so a failed assertion does not leave it held for later
			// tests.
			xdotool("keyup");
		}
	}

	@Test
	public void editorDrawsWithSelectionAndConfirmation() throws Exception {
		EditInterface editor = openEditor(newPlayer());
		receive(recipeList(item(1, null), item(2, "Sword"), item(3, null)));
		editor.scrollingListInterface.mouseClicked(editor.scrollingListInterface.left + 1, editor.scrollingListInterface.top + 1, 0);
		editor.changeConfirmState(true);
		editor.func_73863_a(0, 0, 0);
		assertEquals(Arrays.asList(GL11.GL_NO_ERROR, "Sword"), Arrays.asList(GL11.glGetError(),
				editor.scrollingListInterface.getSelectedElement().name));
	}
}
