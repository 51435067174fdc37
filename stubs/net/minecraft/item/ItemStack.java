// Stand-in for the game's ItemStack: an item id, a stack size and an optional custom name.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    public final int itemID;
    public int field_77994_a;
    public String name;

    public ItemStack(int itemID, int size) {
        this.itemID = itemID;
        this.field_77994_a = size;
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(itemID, amount);
        split.name = name;
        field_77994_a -= amount;
        return split;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.tags.put("id", itemID);
        tag.tags.put("Count", field_77994_a);
        if (name != null) {
            tag.tags.put("Name", name);
        }
        return tag;
    }

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        ItemStack stack = new ItemStack((Integer) tag.tags.get("id"), (Integer) tag.tags.get("Count"));
        stack.name = (String) tag.tags.get("Name");
        return stack;
    }

    /**
     * Without a custom name the game gives the item's translated name, not this fixed text.
     */
    public String func_82833_r() {
        return name != null ? name : "Item " + itemID;
    }
}
