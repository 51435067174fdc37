/*
 * Rebuilds the client's recipe list from custom payload packets. Each packet starts with an int
 * action. Action 0 means the rest is a gzip-compressed recipe list. Action 7 carries one chunk of
 * a larger payload, appended to a buffer that is reset on chunk 0 and decoded once chunk
 * totalChunks - 1 arrives. The reassembled data must itself begin with action 0. handleRecipeList
 * replaces the contents of Main.INSTANCE.recipeDataList and asks an open EditInterface to refresh.
 */
package com.github.garlatra.repair.network;

import com.github.garlatra.repair.Main;
import com.github.garlatra.repair.data.RecipeData;
import com.github.garlatra.repair.gui.EditInterface;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

import org.apache.commons.io.IOUtils;

public class PacketHandler
implements IPacketHandler {
    /**
     * Keeps chunk bytes between packets for every call on this handler, so the chunks of one
     * payload must arrive in order with no other chunk sequence in between.
     */
    private final ByteArrayOutputStream chunkBuffer = new ByteArrayOutputStream();

    public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) {
        DataInputStream dataInputStream = null;
        try {
            dataInputStream = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
            int action = dataInputStream.readInt();
            switch (action) {
                case 0: {
                    // Action codes other than 0 and 7, such as the 1 sent by ForgeListener, fall
                    // through the switch and are ignored.
                    this.handleRecipeList(gunzipRemaining(dataInputStream));
                    break;
                }
                case 7: {
                    // Payload split into chunks; reassemble and handle once the last one arrives
                    int totalChunks = dataInputStream.readInt();
                    int chunkNumber = dataInputStream.readInt();
                    int size = dataInputStream.readInt();
                    // A declared size that is negative or larger than the bytes left in this
                    // packet is refused before the array is allocated.
                    if (size < 0 || size > dataInputStream.available()) {
                        throw new IOException("Invalid chunk size: " + size);
                    }
                    byte[] chunk = new byte[size];
                    dataInputStream.readFully(chunk);
                    // Chunk 0 starts a new payload, discarding whatever an unfinished earlier
                    // sequence left behind.
                    if (chunkNumber == 0) {
                        this.chunkBuffer.reset();
                    }
                    this.chunkBuffer.write(chunk);
                    // With totalChunks 3, chunks 0 and 1 only append, and chunk 2 triggers
                    // decoding.
                    if (chunkNumber != totalChunks - 1) break;
                    byte[] fullData = this.chunkBuffer.toByteArray();
                    // Reset straight away so the next payload starts empty even if decoding below
                    // throws.
                    this.chunkBuffer.reset();
                    DataInputStream fullInput = new DataInputStream(new ByteArrayInputStream(fullData));
                    int subAction = fullInput.readInt();
                    // Only sub-action 0 is decoded, and any other value drops the reassembled
                    // data.
                    if (subAction != 0) break;
                    this.handleRecipeList(gunzipRemaining(fullInput));
                }
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        } finally {
            // The outer stream is closed on every path, while IO errors are only printed.
            IOUtils.closeQuietly(dataInputStream);
        }
    }

    /**
     * Copies everything left in the stream into memory, gunzips it in full and returns a fresh
     * stream over the plain bytes. Both copy loops end on a read result of 0 or less.
     */
    private static DataInputStream gunzipRemaining(DataInputStream dataInputStream) throws IOException {
        int length;
        ByteArrayOutputStream compressedOut = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while ((length = dataInputStream.read(buffer)) > 0) {
            compressedOut.write(buffer, 0, length);
        }
        GZIPInputStream gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(compressedOut.toByteArray()));
        ByteArrayOutputStream decompressedOut = new ByteArrayOutputStream();
        while ((length = gzipInputStream.read(buffer)) > 0) {
            decompressedOut.write(buffer, 0, length);
        }
        return new DataInputStream(new ByteArrayInputStream(decompressedOut.toByteArray()));
    }

    /**
     * Clears the shared list first and then reads a count followed by that many records. Each
     * record is an index plus three NBT-encoded stacks in the order source, output, required. A
     * failure part way leaves the list partly filled.
     */
    private void handleRecipeList(DataInputStream dataInputStream) throws IOException {
        ArrayList<String> foundRecipeNameList = new ArrayList<String>();
        List<RecipeData> recipeDataList = Main.INSTANCE.recipeDataList;
        recipeDataList.clear();
        int size = dataInputStream.readInt();
        for (int i = 0; i < size; ++i) {
            int recipeIndex = dataInputStream.readInt();
            ItemStack sourceItem = ItemStack.func_77949_a(CompressedStreamTools.func_74794_a(dataInputStream));
            ItemStack outputItem = ItemStack.func_77949_a(CompressedStreamTools.func_74794_a(dataInputStream));
            ItemStack requiredItem = ItemStack.func_77949_a(CompressedStreamTools.func_74794_a(dataInputStream));
            // The output's display name, with each section sign and the character after it
            // stripped, becomes the recipe name.
            String recipeName = outputItem.func_82833_r().replaceAll("\u00a7.", "");
            String uniqueRecipeName = recipeName;
            int counter = 0;
            // Duplicates get a numbered suffix, and counter restarts at 0 for each recipe, so a
            // third "Axe" tries "Axe (1)" and then settles on "Axe (2)".
            while (foundRecipeNameList.contains(uniqueRecipeName)) {
                uniqueRecipeName = String.format("%s (%s)", recipeName, ++counter);
            }
            foundRecipeNameList.add(uniqueRecipeName);
            recipeDataList.add(new RecipeData(recipeIndex, uniqueRecipeName, sourceItem, requiredItem, outputItem));
        }
        foundRecipeNameList.clear();
        // Only an EditInterface that is the current screen is told to refresh from the new list.
        GuiScreen currentScreen = Minecraft.func_71410_x().field_71462_r;
        if (currentScreen instanceof EditInterface) {
            ((EditInterface)currentScreen).updateDataList();
        }
    }
}
