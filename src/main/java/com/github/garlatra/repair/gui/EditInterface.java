/*
 * Client screen of a recipe editor: three item slots, a searchable scrolling list of the
 * RecipeData in Main.INSTANCE, four action buttons and a yes/no dialog for deletion. Each action
 * goes out as a payload on the repair_interface channel whose first int picks the request: 0 on
 * opening, 5 with an id from the list callback, 3 with an id after a confirmed delete, 4 with an
 * id and three item compounds for an edit, 2 with three compounds for an add, and 6 for clear. The
 * list selection decides which buttons show, and while the dialog is active it takes every mouse
 * click.
 */
package com.github.garlatra.repair.gui;

import com.github.garlatra.repair.Main;
import com.github.garlatra.repair.container.EditContainer;
import com.github.garlatra.repair.data.RecipeData;
import com.github.garlatra.repair.inventory.ItemArrayInventory;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class EditInterface extends GuiContainer {

	final ResourceLocation backgroundLocation = new ResourceLocation("textures/gui/repair/background.png");
	final ResourceLocation scrollPaneLocation = new ResourceLocation("textures/gui/repair/scrollpane.png");
	final ResourceLocation slotLocation = new ResourceLocation("textures/gui/repair/slot.png");
	/**
	 * Built once in the constructor and kept across layout passes; its yes action deletes the
	 * selection and its no action only hides it.
	 */
	final GuiConfirmInterface guiConfirmInterface;
	final EntityPlayer entityPlayer;
	/**
	 * Recreated on every layout pass, with the keyword and selection carried over from the
	 * previous instances.
	 */
	ScrollingListInterface scrollingListInterface;
	GuiTextField textField;
	/**
	 * The array index equals each button's id, which func_73875_a and func_73876_c rely on.
	 */
	GuiButton[] guiButtons = new GuiButton[4];

	public EditInterface(Container container, EntityPlayer entityPlayer) {
		super(container);
		this.entityPlayer = entityPlayer;
		// Yes action: sends int 3 and the selected recipe's id when an element is selected, then
		// hides the dialog whether or not anything was sent.
		guiConfirmInterface = new GuiConfirmInterface(160, 80, () -> {
			RecipeData recipeData = scrollingListInterface.getSelectedElement();
			if (recipeData != null) {
				try {
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
					dataOutputStream.writeInt(3);
					dataOutputStream.writeInt(recipeData.id);
					// Closing the data stream first makes sure every written int is in the buffer;
					// closing a ByteArrayOutputStream has no effect, so toByteArray still returns
					// the bytes. On an IOException nothing is sent.
					dataOutputStream.close();
					byteArrayOutputStream.close();
					((EntityClientPlayerMP) entityPlayer).field_71174_a.func_72552_c(
							new Packet250CustomPayload("repair_interface", byteArrayOutputStream.toByteArray())
					);
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			}
			changeConfirmState(false);
		}, () -> changeConfirmState(false));
		// The dialog starts hidden, so the editor takes input until the delete button opens it.
		guiConfirmInterface.changeState(false);
		// Opening the screen sends a payload holding only the int 0.
		try {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
			dataOutputStream.writeInt(0);
			dataOutputStream.close();
			byteArrayOutputStream.close();
			((EntityClientPlayerMP) entityPlayer).field_71174_a.func_72552_c(
					new Packet250CustomPayload("repair_interface", byteArrayOutputStream.toByteArray())
			);
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Buttons 0 and 1 sit side by side 10 below the container area, each 80 wide with a gap of
		// 20 around the horizontal centre; button 2 is centred 20 lower and button 3 is centred 25
		// above field_74197_n.
		guiButtons[0] = new GuiButton(
				0, field_74198_m + field_74194_b / 2 - 90, field_74197_n + field_74195_c + 10,
				80, 20, "Удалить"
		);
		guiButtons[1] = new GuiButton(
				1, field_74198_m + field_74194_b / 2 + 10, field_74197_n + field_74195_c + 10,
				80, 20, "Редактировать"
		);
		guiButtons[2] = new GuiButton(
				2, field_74198_m + field_74194_b / 2 - 40, field_74197_n + field_74195_c + 30,
				80, 20, "Очистить"
		);
		guiButtons[3] = new GuiButton(
				3, field_74198_m + field_74194_b / 2 - 40, field_74197_n - 25, 80, 20,
				"Добавить"
		);
		// Both flags start false on every button, and func_73876_c sets them from the list
		// selection on each update.
		for (GuiButton guiButton : guiButtons) {
			guiButton.field_73748_h = false;
			guiButton.field_73742_g = false;
			field_73887_h.add(guiButton);
		}
		// The new text field keeps the old keyword, so the restored selection below indexes the same
		// filtered list.
		String keyword = textField == null ? "" : textField.func_73781_b();
		// At offsets 65 to 165 right of field_74198_m + field_74194_b, the field sits centred in
		// the scroll pane drawn from 40 to 190.
		textField = new GuiTextField(field_73886_k,
				field_74198_m + field_74194_b + 65,
				field_74197_n + field_74195_c + 25, 100, 15);
		textField.func_73782_a(keyword);
		// Stays -1 when there is no earlier list or nothing is selected in it.
		int selectedIndex = scrollingListInterface == null ? -1 :
				scrollingListInterface.isSelected() ? scrollingListInterface.getSelectedIndex() : -1;
		scrollingListInterface = new ScrollingListInterface(
				this, field_74198_m + field_74194_b + 50, field_74197_n - 25, 125, field_74195_c + 50,
				12, (recipeData) -> {
			try {
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
				dataOutputStream.writeInt(5);
				dataOutputStream.writeInt(recipeData.id);
				dataOutputStream.close();
				byteArrayOutputStream.close();
				((EntityClientPlayerMP)entityPlayer).field_71174_a.func_72552_c(
						new Packet250CustomPayload("repair_interface", byteArrayOutputStream.toByteArray())
				);
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		});
		scrollingListInterface.setCanLoseFocus(false);
		// The elements are set before the old index is restored, so the index applies to the
		// refiltered list.
		updateDataList();
		scrollingListInterface.setSelectedIndex(selectedIndex);
		// Hands the dialog this screen's field_73882_e, field_73880_f and field_73881_g; its
		// func_73866_w_ centres its box from the last two.
		guiConfirmInterface.func_73872_a(field_73882_e, field_73880_f, field_73881_g);
	}

	@Override
	public void func_73876_c() {
		scrollingListInterface.updateScreen();
		textField.func_73780_a();
		guiConfirmInterface.func_73876_c();
		boolean isSelected = scrollingListInterface.isSelected();
		for (int i = 0; i < guiButtons.length; i++) {
			GuiButton guiButton = guiButtons[i];
			// Buttons 0 to 2 follow isSelected, while button 3 shows only when the selected index
			// is -1, so adding is offered only with no selection; both flags always get the same
			// value.
			guiButton.field_73748_h = i == 3 ? scrollingListInterface.getSelectedIndex() == -1 : isSelected;
			guiButton.field_73742_g = guiButton.field_73748_h;
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		// With lighting and depth testing off, the dialog drawn next is not hidden by what the
		// container drew before it.
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		guiConfirmInterface.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY) {
		// The background reaches 50 past the container area on each side, 5 above it and 10 below.
		drawResource(backgroundLocation,
				field_74198_m - 50, field_74197_n - 5,
				field_74198_m + field_74194_b + 50, field_74197_n + field_74195_c + 10
		);
		// Each non-null slot gets a 16 by 16 slot texture at its position offset by field_74198_m
		// and field_74197_n.
		List<Slot> slotList = ((List<Slot>)field_74193_d.field_75151_b);
		for (Slot slot : slotList) {
			if (slot == null) continue;
			drawResource(slotLocation,
					field_74198_m + slot.field_75223_e, field_74197_n + slot.field_75221_f,
					field_74198_m + slot.field_75223_e + 16,
					field_74197_n + slot.field_75221_f + 16
			);
		}
		field_73886_k.func_78261_a("+", field_74198_m + 62, field_74197_n + 47, 0x404040);
		field_73886_k.func_78261_a("=", field_74198_m + 96, field_74197_n + 47, 0x404040);
		// Text is centred by subtracting half its width from the middle: with field_74194_b 176
		// and a title 100 wide it starts at field_74198_m + 88 - 50 = field_74198_m + 38.
		int width = field_73886_k.func_78256_a("Редактор рецептов");
		field_73886_k.func_78261_a("Редактор рецептов",
				field_74198_m + field_74194_b / 2 - width / 2, field_74197_n + 10, 0x404040
		);
		RecipeData recipeData;
		// The name line is drawn only when a selection exists and resolves to an element.
		if (scrollingListInterface.isSelected() && (recipeData = scrollingListInterface.getSelectedElement()) != null) {
			String selectedElement = recipeData.name;
			width = field_73886_k.func_78256_a(selectedElement);
			field_73886_k.func_78261_a(selectedElement, field_74198_m + field_74194_b / 2 - width / 2, field_74197_n + 20,
					0x404040
			);
		}
		// The pane spans 150 wide, from 40 to 190 past field_74198_m + field_74194_b, and reaches
		// 50 above the area.
		drawResource(scrollPaneLocation,
				field_74198_m + field_74194_b + 40, field_74197_n - 50,
				field_74198_m + field_74194_b + 190, field_74197_n + field_74195_c + 50
		);
		scrollingListInterface.drawScreen(mouseX, mouseY, partialTicks);
		textField.func_73795_f();
	}

	@Override
	protected void func_73875_a(GuiButton guiButton) {
		int id = guiButton.field_73741_f;
		// Delete only opens the dialog; the request itself is sent by the dialog's yes action.
		if (id == 0) {
			guiConfirmInterface.changeState(true);
		} else if (id == 1) {
			// Edit needs a selected recipe and all three slots filled; otherwise it only calls
			// func_71035_c with a message.
			if (scrollingListInterface.isSelected()) {
				RecipeData recipeData = scrollingListInterface.getSelectedElement();
				if (recipeData == null) {
					entityPlayer.func_71035_c("Selected recipe was null?!");
					return;
				}
				ItemArrayInventory inventory = ((EditContainer) field_74193_d).itemArrayInventory;
				ItemStack sourceItem = inventory.func_70301_a(0);
				ItemStack requireItem = inventory.func_70301_a(1);
				ItemStack outputItem = inventory.func_70301_a(2);
				if (sourceItem == null || requireItem == null || outputItem == null) {
					entityPlayer.func_71035_c("Invalid items in recipe inventory!");
				} else {
					try {
						ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
						DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
						dataOutputStream.writeInt(4);
						dataOutputStream.writeInt(recipeData.id);
						// The three stacks go as NBT compounds in slot order 0, 1, 2, after int 4
						// and the id.
						CompressedStreamTools.func_74800_a(sourceItem.func_77955_b(new NBTTagCompound()), dataOutputStream);
						CompressedStreamTools.func_74800_a(requireItem.func_77955_b(new NBTTagCompound()), dataOutputStream);
						CompressedStreamTools.func_74800_a(outputItem.func_77955_b(new NBTTagCompound()), dataOutputStream);
						dataOutputStream.close();
						byteArrayOutputStream.close();
						((EntityClientPlayerMP) entityPlayer).field_71174_a.func_72552_c(new Packet250CustomPayload("repair_interface", byteArrayOutputStream.toByteArray()));
					} catch (IOException exception) {
						exception.printStackTrace();
					}
				}
			} else {
				entityPlayer.func_71035_c("Recipe is not selected!");
			}
		} else if (id == 2) {
			// The selection is cleared locally before int 6 is sent.
			scrollingListInterface.setSelectedIndex(-1);
			try {
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
				dataOutputStream.writeInt(6);
				dataOutputStream.close();
				byteArrayOutputStream.close();
				((EntityClientPlayerMP) entityPlayer).field_71174_a.func_72552_c(new Packet250CustomPayload("repair_interface", byteArrayOutputStream.toByteArray()));
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		} else if (id == 3) {
			// Adding is refused while an element is selected.
			if (scrollingListInterface.isSelected()) {
				entityPlayer.func_71035_c("Clear selected element!");
				return;
			}
			ItemArrayInventory inventory = ((EditContainer) field_74193_d).itemArrayInventory;
			ItemStack sourceItem = inventory.func_70301_a(0);
			ItemStack requireItem = inventory.func_70301_a(1);
			ItemStack outputItem = inventory.func_70301_a(2);
			if (sourceItem == null || requireItem == null || outputItem == null) {
				entityPlayer.func_71035_c("Invalid items in recipe inventory!");
			} else {
				try {
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
					// Unlike the edit payload, there is no id here: int 2 is followed directly by
					// the three compounds.
					dataOutputStream.writeInt(2);
					CompressedStreamTools.func_74800_a(sourceItem.func_77955_b(new NBTTagCompound()), dataOutputStream);
					CompressedStreamTools.func_74800_a(requireItem.func_77955_b(new NBTTagCompound()), dataOutputStream);
					CompressedStreamTools.func_74800_a(outputItem.func_77955_b(new NBTTagCompound()), dataOutputStream);
					dataOutputStream.close();
					byteArrayOutputStream.close();
					((EntityClientPlayerMP) entityPlayer).field_71174_a.func_72552_c(new Packet250CustomPayload("repair_interface", byteArrayOutputStream.toByteArray()));
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void func_73869_a(char character, int keyCode) {
		// A key the text field takes changes the filter, so the selection is reset before
		// refiltering because its index would point into a different list.
		if (textField.func_73802_a(character, keyCode)) {
			scrollingListInterface.setSelectedIndex(-1);
			updateDataList();
		} else {
			// Only keys the text field doesn't take reach the base handling.
			super.func_73869_a(character, keyCode);
		}
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int buttonId) {
		// While the dialog is active the click goes only to it, so the list, text field and
		// buttons underneath do not react.
		if (guiConfirmInterface.active) {
			guiConfirmInterface.func_73864_a(mouseX, mouseY, buttonId);
			return ;
		}
		super.func_73864_a(mouseX, mouseY, buttonId);
		scrollingListInterface.mouseClicked(mouseX, mouseY, buttonId);
		textField.func_73793_a(mouseX, mouseY, buttonId);
	}

	@Override
	protected void func_85041_a(int mouseX, int mouseY, int buttonId, long timeSinceLastClick) {
		// Drags reach the dialog and the list even while the dialog is inactive.
		guiConfirmInterface.func_85041_a(mouseX, mouseY, buttonId, timeSinceLastClick);
		scrollingListInterface.mouseClickMove(mouseX, mouseY, buttonId);
		super.func_85041_a(mouseX, mouseY, buttonId, timeSinceLastClick);
	}

	@Override
	protected void func_73879_b(int mouseX, int mouseY, int buttonId) {
		super.func_73879_b(mouseX, mouseY, buttonId);
		scrollingListInterface.mouseReleased(mouseX, mouseY, buttonId);
		guiConfirmInterface.func_73879_b(mouseX, mouseY, buttonId);
	}

	@Override
	public void func_73867_d() {
		super.func_73867_d();
		scrollingListInterface.handleMouseInput();
		guiConfirmInterface.func_73867_d();
	}

	List<RecipeData> getRecipeDataListBySearch() {
		// Returns Main's list object itself when it is empty or the keyword is empty, and a new
		// filtered list otherwise.
		List<RecipeData> recipeDataList = Main.INSTANCE.recipeDataList;
		if (recipeDataList.isEmpty()) return recipeDataList;
		String keyword = textField.func_73781_b().toLowerCase();
		if (keyword.isEmpty()) return recipeDataList;
		// The match is a case-insensitive substring: keyword "Sw" becomes "sw" and matches a
		// recipe named "Iron Sword".
		return recipeDataList.stream().filter(recipeData -> recipeData.name.toLowerCase().contains(keyword)).collect(Collectors.toList());
	}

	public void updateDataList() {
		scrollingListInterface.setElements(getRecipeDataListBySearch());
	}

	void changeConfirmState(boolean state) {
		guiConfirmInterface.changeState(state);
	}

	void drawResource(ResourceLocation resourceLocation, float xMinimum, float yMinimum, float xMaximum, float yMaximum) {
		// Resets the colour to opaque white, binds the texture and draws it with standard alpha
		// blending, which is switched off again afterwards.
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		field_73882_e.func_110434_K().func_110577_a(resourceLocation);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		draw(xMinimum, yMinimum, xMaximum, yMaximum);
		GL11.glDisable(GL11.GL_BLEND);
	}

	void draw(float xMinimum, float yMinimum, float xMaximum, float yMaximum) {
		// One quad with corners in the order (min x, max y), (max x, max y), (max x, min y), (min
		// x, min y), each paired with the matching 0 or 1 values, so the whole texture stretches
		// over the rectangle.
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(xMinimum, yMaximum, 0.0, 0.0F, 1.0F);
		tessellator.func_78374_a(xMaximum, yMaximum, 0.0, 1.0F, 1.0F);
		tessellator.func_78374_a(xMaximum, yMinimum, 0.0, 1.0F, 0.0F);
		tessellator.func_78374_a(xMinimum, yMinimum, 0.0, 0.0F, 0.0F);
		tessellator.func_78381_a();
	}
}
