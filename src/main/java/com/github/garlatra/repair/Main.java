/*
 * Entry point of the mod: on initialization it registers a ForgeListener on the Forge event bus
 * and a GUI handler that pairs an EditContainer on the server with an EditInterface on the client.
 * The client screen wraps a new EditContainer built by the same handler. recipeDataList is the
 * shared list that EditInterface reads and filters.
 */
package com.github.garlatra.repair;

import com.github.garlatra.repair.container.EditContainer;
import com.github.garlatra.repair.data.RecipeData;
import com.github.garlatra.repair.gui.EditInterface;
import com.github.garlatra.repair.listeners.ForgeListener;
import com.github.garlatra.repair.network.PacketHandler;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

/**
 * The channel declared below is the same string EditInterface uses for every payload it sends, and
 * PacketHandler is the class bound to it.
 */
@Mod(modid = "repair_interface", name = "RepairInterface", version = "1.6.4")
@NetworkMod(channels = { "repair_interface" }, packetHandler = PacketHandler.class)
public class Main {

    @Mod.Instance("repair_interface")
    public static Main INSTANCE;
    // Final, so readers always see the same list object; EditInterface hands it back unfiltered
    // when the search keyword is empty.
    public final List<RecipeData> recipeDataList = new ArrayList<>();

    @Mod.EventHandler
    public void invokeInit(FMLInitializationEvent e) {
        MinecraftForge.EVENT_BUS.register(new ForgeListener());
        NetworkRegistry.instance().registerGuiHandler(this, new IGuiHandler() {
            @Override
            public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
                // The ID and coordinates are ignored, so any ID opens the same recipe editor for
                // the player.
                return new EditContainer(player);
            }

            @Override
            public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
                return new EditInterface(
                        ((Container) getServerGuiElement(ID, player, world, x, y, z)), player
                );
            }
        });
    }
}
