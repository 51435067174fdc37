// Stand-in for the game's connection to the game server: keeps each packet sent, in order.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.packet.Packet250CustomPayload;

public class NetClientHandler {
    public final List<Packet250CustomPayload> sent = new ArrayList<>();

    public void func_72552_c(Packet250CustomPayload packet) {
        sent.add(packet);
    }
}
