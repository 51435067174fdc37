/*
 * Watches right-clicks on blocks and reacts only when the held slot is empty and either shift key
 * is down. It then looks up the clicked block's id in the world and, if that id maps to an anvil,
 * cancels the interaction. It then sends a custom payload on the "repair_interface" channel
 * through the client player's connection.
 */
package com.github.garlatra.repair.listeners;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAnvil;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.lwjgl.input.Keyboard;

public class ForgeListener {
    @ForgeSubscribe
    public void invokeInteract(PlayerInteractEvent event) {
        if (event.action == PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK) {
            ItemStack itemStack = event.entityPlayer.field_71071_by.func_70448_g();
            // Shift is polled straight from the keyboard, and a null stack from func_70448_g
            // counts as an empty hand.
            if (itemStack == null && (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))) {
                int blockId = event.entityPlayer.field_70170_p.func_72798_a(event.x, event.y, event.z);
                // Id 0 is skipped before the array lookup, as is any id past the end of the block
                // array.
                if (blockId == 0) {
                    return;
                }
                Block[] blocks = Block.field_71973_m;
                if (blocks.length <= blockId) {
                    return;
                }
                Block block = blocks[blockId];
                if (block instanceof BlockAnvil) {
                    // Cancelled before the packet is built so the usual handling of this click
                    // does not go ahead.
                    event.setCanceled(true);
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
                        // The payload is only the int 1, matching the leading action-code layout
                        // that PacketHandler reads.
                        dataOutputStream.writeInt(1);
                        dataOutputStream.close();
                        byteArrayOutputStream.close();
                        ((EntityClientPlayerMP)event.entityPlayer).field_71174_a.func_72552_c(new Packet250CustomPayload("repair_interface", byteArrayOutputStream.toByteArray()));
                    } catch (IOException exception) {
                        // A write failure only prints the trace, and the click stays cancelled.
                        exception.printStackTrace();
                    }
                }
            }
        }
    }
}
