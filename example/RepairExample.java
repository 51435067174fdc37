// The start: does the game's part for the mod. It loads the mod as FML would, opens the editor for a
// player as FML does when the game server asks, and prints each packet that the mod sent.
import com.github.garlatra.repair.Main;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.nio.ByteBuffer;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;

public class RepairExample {
    public static void main(String[] args) throws Exception {
        Loader.load(Main.class);
        World world = new World();
        EntityClientPlayerMP player = new EntityClientPlayerMP(world);
        NetworkRegistry.instance().openGui(Main.INSTANCE, 0, player, world, 0, 64, 0);
        for (Packet250CustomPayload packet : player.field_71174_a.sent) {
            StringBuilder bytes = new StringBuilder();
            for (byte b : packet.field_73629_c) {
                bytes.append(String.format(" %02x", b));
            }
            System.out.println(packet.field_73630_a + " code " + ByteBuffer.wrap(packet.field_73629_c).getInt() + ":" + bytes);
        }
    }
}
