/*
 * Holds a fixed-size array of item stacks behind the game's inventory interface, with an optional
 * predicate deciding which stacks a slot accepts. Reads and removals return null for an empty slot
 * or a slot number not below size. The split method hands over the whole stack when the request
 * covers it and otherwise splits off the requested amount. Writes cap the stored count at 64.
 */
package com.github.garlatra.repair.inventory;

import java.util.function.Predicate;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class ItemArrayInventory
implements IInventory {
    public final int size;
    public final ItemStack[] itemStacks;
    /**
     * May be null, in which case the slot check at the bottom accepts every stack.
     */
    public final Predicate<ItemStack> itemStackPredicate;

    public ItemArrayInventory(int size, Predicate<ItemStack> itemStackPredicate) {
        this.size = size;
        this.itemStacks = new ItemStack[size];
        this.itemStackPredicate = itemStackPredicate;
    }

    public int func_70302_i_() {
        return this.size;
    }

    public ItemStack func_70301_a(int slot) {
        // Callers must pass a non-negative slot, since only the upper bound is checked here and in
        // the methods below.
        return this.func_70302_i_() > slot ? this.itemStacks[slot] : null;
    }

    public ItemStack func_70298_a(int slot, int amount) {
        if (this.func_70302_i_() > slot) {
            ItemStack stack = this.itemStacks[slot];
            if (stack == null) {
                return null;
            }
            // When the request covers the whole stack (for example 5 items, amount 8), the stored
            // stack object itself is removed and returned.
            if (stack.field_77994_a <= amount) {
                this.itemStacks[slot] = null;
                return stack;
            }
            // Otherwise the requested amount is split off through func_77979_a, and the original
            // stack stays in the slot.
            ItemStack splitStack = stack.func_77979_a(amount);
            if (splitStack.field_77994_a == 0) {
                this.itemStacks[slot] = null;
            }
            return splitStack;
        }
        return null;
    }

    public ItemStack func_70304_b(int slot) {
        if (this.func_70302_i_() > slot) {
            ItemStack stack = this.itemStacks[slot];
            if (stack == null) {
                return null;
            }
            // The slot is cleared and the whole stack handed back, with no partial removal.
            this.itemStacks[slot] = null;
            return stack;
        }
        return null;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        if (this.func_70302_i_() > slot) {
            // Stored before the cap below, so the cap changes the same object the caller passed
            // in.
            this.itemStacks[slot] = stack;
            if (stack == null) {
                return;
            }
            // Counts above the limit from func_70297_j_ are cut down; a stack of 100 is kept as
            // 64.
            if (stack.field_77994_a > this.func_70297_j_()) {
                stack.field_77994_a = this.func_70297_j_();
            }
        }
    }

    public String func_70303_b() {
        return "Item array inventory";
    }

    public boolean func_94042_c() {
        return true;
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70296_d() {
    }

    public boolean func_70300_a(EntityPlayer entityPlayer) {
        return true;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        // With no predicate every stack is allowed, and the slot number plays no part in the
        // decision.
        return this.itemStackPredicate == null || this.itemStackPredicate.test(stack);
    }
}
