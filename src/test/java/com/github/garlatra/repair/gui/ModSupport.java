/*
 * These helpers are shared by the gui tests. They load the mod through Loader and open its editor
 * through NetworkRegistry as if the server asked. They also build server packets for the
 * repair_interface channel, hand them in, and read back what the player's connection recorded.
 * loadMod checks Main.INSTANCE, so the mod and its registrations are made once per JVM and every
 * later test reuses them.
 */
package com.github.garlatra.repair.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeNoException;

import com.github.garlatra.repair.Main;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;

/** Joins the mod as the game does: loads it once, opens the editor, hands in and reads packets. */
final class ModSupport {

	static void loadMod() throws Exception {
		if (Main.INSTANCE == null) Loader.load(Main.class);
	}

	static EntityClientPlayerMP newPlayer() throws Exception {
		loadMod();
		return new EntityClientPlayerMP(new World());
	}

	static EditInterface openEditor(EntityClientPlayerMP player) {
		// This opens gui id 0 at the origin, then returns the client's current screen, which is
		// the editor.
		NetworkRegistry.instance().openGui(Main.INSTANCE, 0, player, player.field_70170_p, 0, 0, 0);
		return (EditInterface) Minecraft.func_71410_x().field_71462_r;
	}

	static ItemStack item(int id, String name) {
		ItemStack stack = new ItemStack(id, 1);
		stack.name = name;
		return stack;
	}

	/** Code 0, then gzip of the count and each recipe's id, source, output and required item. */
	static byte[] recipeList(ItemStack... sourceOutputRequired) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(new GZIPOutputStream(body));
		// Each three stacks form one recipe, and its id goes ahead of them. Ids count up from 10,
		// so the second recipe gets 11.
		out.writeInt(sourceOutputRequired.length / 3);
		for (int i = 0; i < sourceOutputRequired.length; i++) {
			if (i % 3 == 0) out.writeInt(10 + i / 3);
			CompressedStreamTools.func_74800_a(sourceOutputRequired[i].func_77955_b(new NBTTagCompound()), out);
		}
		// Closing writes the gzip trailer, which must be done before body is copied.
		out.close();
		ByteArrayOutputStream packet = new ByteArrayOutputStream();
		// The code goes ahead of the gzip body, uncompressed.
		new DataOutputStream(packet).writeInt(0);
		body.writeTo(packet);
		return packet.toByteArray();
	}

	static void receive(byte[] data) {
		// With no manager or player, the handler registered for the channel gets the packet as if
		// from the server.
		NetworkRegistry.instance().handlePacket(null, new Packet250CustomPayload("repair_interface", data), null);
	}

	/** The body of the player's index-th sent packet, after checking its channel and code. */
	static DataInputStream sent(EntityClientPlayerMP player, int index, int code) throws IOException {
		// Fewer than index + 1 sent packets throws here and fails the test.
		Packet250CustomPayload packet = player.field_71174_a.sent.get(index);
		assertEquals("repair_interface", packet.field_73630_a);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
		assertEquals(code, in.readInt());
		return in;
	}

	static void requireDisplay() {
		try {
			Minecraft.func_71410_x().createDisplay();
		} catch (Throwable e) {
			// This turns a missing Display into a skipped test rather than a failure.
			assumeNoException("no LWJGL Display here: its natives are x86 only and it needs an X server (Xvfb)", e);
		}
	}
}
