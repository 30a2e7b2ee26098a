package com.alibaba.horror.network;

import java.util.function.Supplier;

import com.alibaba.horror.client.ClientJumpscare;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Tells a client to show the jumpscare; it carries no data.
 */
public class JumpscarePacket {
    /**
     * Nothing is written; decode needs no bytes, since arrival is the whole message.
     */
    public static void encode(JumpscarePacket packet, FriendlyByteBuf buf) {
    }

    public static JumpscarePacket decode(FriendlyByteBuf buf) {
        return new JumpscarePacket();
    }

    /**
     * Only clients receive this packet; ClientJumpscare is loaded when the queued work runs, never on
     * a dedicated server.
     */
    public static void handle(JumpscarePacket packet, Supplier<NetworkEvent.Context> ctx) {
        // Runs the trigger on the main thread, not the network thread.
        ctx.get().enqueueWork(() -> ClientJumpscare.trigger());
        ctx.get().setPacketHandled(true);
    }
}
