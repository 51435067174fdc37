package com.github.garlatra.repair.container;

import com.github.garlatra.repair.inventory.ItemArrayInventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

/**
 * Slot 0 holds the source item, 1 the required item and 2 the output, around the "+" and "="
 * that EditInterface draws; the player's inventory lies below them.
 */
public class EditContainer extends Container {
    public final ItemArrayInventory itemArrayInventory = new ItemArrayInventory(3, null);

    public EditContainer(EntityPlayer player) {
        for (int i = 0; i < 3; i++) {
            func_75146_a(new Slot(itemArrayInventory, i, 40 + 34 * i, 43));
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                func_75146_a(new Slot(player.field_71071_by, 9 + row * 9 + column, 8 + 18 * column, 84 + 18 * row));
            }
        }
        for (int column = 0; column < 9; column++) {
            func_75146_a(new Slot(player.field_71071_by, column, 8 + 18 * column, 142));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
