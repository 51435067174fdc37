// Stand-in for the game's network manager interface.
package net.minecraft.network;

public interface INetworkManager {
}
