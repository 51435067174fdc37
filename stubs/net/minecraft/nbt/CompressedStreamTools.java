// Stand-in for the game's CompressedStreamTools: one compound per call, as a count and then
// each entry as name, type (0 int, 1 string) and value.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;

public class CompressedStreamTools {
    public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException {
        out.writeInt(tag.tags.size());
        for (Map.Entry<String, Object> entry : tag.tags.entrySet()) {
            out.writeUTF(entry.getKey());
            if (entry.getValue() instanceof Integer) {
                out.writeByte(0);
                out.writeInt((Integer) entry.getValue());
            } else {
                out.writeByte(1);
                out.writeUTF((String) entry.getValue());
            }
        }
    }

    public static NBTTagCompound func_74794_a(DataInput in) throws IOException {
        NBTTagCompound tag = new NBTTagCompound();
        for (int count = in.readInt(); count > 0; count--) {
            String key = in.readUTF();
            tag.tags.put(key, in.readByte() == 0 ? (Object) in.readInt() : in.readUTF());
        }
        return tag;
    }
}
