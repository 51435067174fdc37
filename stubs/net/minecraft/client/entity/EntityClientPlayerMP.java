// Stand-in for the game's client player, with its connection to the game server.
package net.minecraft.client.entity;

import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayer {
    public final NetClientHandler field_71174_a = new NetClientHandler();

    public EntityClientPlayerMP(World world) {
        super(world);
    }
}
