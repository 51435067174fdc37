// Stand-in for the game's NBT compound: named int and string values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {
    public final Map<String, Object> tags = new LinkedHashMap<>();
}
