// Stand-in for Minecraft's FriendlyByteBuf: the mod's packet has no data to hold.
package net.minecraft.network;

public class FriendlyByteBuf {
}
