/*
 * Holds one recipe in final fields: the id that EditInterface writes into packets, the name it
 * shows and searches, and the source, required and output stacks as given.
 */
package com.github.garlatra.repair.data;

import net.minecraft.item.ItemStack;

public class RecipeData {

	public final int id;
	public final String name;
	public final ItemStack sourceItem;
	public final ItemStack requiredItem;
	public final ItemStack outputItem;

	public RecipeData(int id, String name, ItemStack sourceItem, ItemStack requiredItem, ItemStack outputItem) {
		this.id = id;
		this.name = name;
		this.sourceItem = sourceItem;
		this.requiredItem = requiredItem;
		this.outputItem = outputItem;
	}
}
