// Stand-in for the game's player inventory: 36 slots, 0 to 8 the hotbar.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public final ItemStack[] items = new ItemStack[36];
    public int currentItem;

    /**
     * Outside 0 to 8 the game gives null; this stub indexes anyway.
     */
    public ItemStack func_70448_g() {
        return items[currentItem];
    }

    public ItemStack func_70301_a(int slot) {
        return items[slot];
    }

    public void func_70299_a(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = items[slot];
        if (stack == null || stack.field_77994_a <= amount) {
            items[slot] = null;
            return stack;
        }
        return stack.func_77979_a(amount);
    }
}
