// Stand-in for the game's Block and its id table.
package net.minecraft.block;

public class Block {
    public static final Block[] field_71973_m = new Block[4096];
    public static final Block anvil = new BlockAnvil(145);

    public Block(int id) {
        field_71973_m[id] = this;
    }
}
