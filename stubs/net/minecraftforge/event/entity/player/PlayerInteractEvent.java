// Stand-in for Forge's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.Event;

/**
 * Forge's also carries the clicked face and use results.
 */
public class PlayerInteractEvent extends Event {
    public enum Action { RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK }

    public final EntityPlayer entityPlayer;
    public final Action action;
    public final int x, y, z;

    public PlayerInteractEvent(EntityPlayer player, Action action, int x, int y, int z) {
        this.entityPlayer = player;
        this.action = action;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
