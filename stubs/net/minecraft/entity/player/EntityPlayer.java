// Stand-in for the game's player: inventory, world and the chat lines it was told.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.World;

public class EntityPlayer {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final World field_70170_p;
    public final List<String> chat = new ArrayList<>();

    public EntityPlayer(World world) {
        field_70170_p = world;
    }

    public void func_71035_c(String message) {
        chat.add(message);
    }
}
