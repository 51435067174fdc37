// Stand-in for the game's inventory interface.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    ItemStack func_70301_a(int slot);

    ItemStack func_70298_a(int slot, int amount);

    void func_70299_a(int slot, ItemStack stack);
}
