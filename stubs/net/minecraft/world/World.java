// Stand-in for the game's World: block ids by position.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class World {
    private final Map<String, Integer> blocks = new HashMap<>();

    public int func_72798_a(int x, int y, int z) {
        return blocks.getOrDefault(x + "," + y + "," + z, 0);
    }

    public void setBlockId(int x, int y, int z, int id) {
        blocks.put(x + "," + y + "," + z, id);
    }
}
