// Stand-in for FML's NetworkRegistry: GUI handlers per mod and packet handlers per channel.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;

public class NetworkRegistry {
    private static final NetworkRegistry INSTANCE = new NetworkRegistry();
    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();
    public final Map<String, IPacketHandler> channels = new HashMap<>();

    public static NetworkRegistry instance() {
        return INSTANCE;
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    public void handlePacket(INetworkManager manager, Packet250CustomPayload packet, Player player) {
        channels.get(packet.field_73630_a).onPacketData(manager, packet, player);
    }

    /** What FML does on the client when the server opens a mod's GUI. */
    public void openGui(Object mod, int id, EntityPlayer player, World world, int x, int y, int z) {
        Object screen = guiHandlers.get(mod).getClientGuiElement(id, player, world, x, y, z);
        Minecraft.func_71410_x().showScreen((GuiScreen) screen);
    }
}
