// Stand-in for the game's anvil block.
package net.minecraft.block;

public class BlockAnvil extends Block {
    public BlockAnvil(int id) {
        super(id);
    }
}
