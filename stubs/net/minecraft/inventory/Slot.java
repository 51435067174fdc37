// Stand-in for the game's Slot: one index of an inventory, at a position in a screen.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory inventory;
    public final int index;
    public int field_75223_e;
    public int field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    public ItemStack getStack() {
        return inventory.func_70301_a(index);
    }

    public void putStack(ItemStack stack) {
        inventory.func_70299_a(index, stack);
    }

    public ItemStack take(int amount) {
        return inventory.func_70298_a(index, amount);
    }
}
