/*
 * Builds one SimpleChannel named alibaba:main that accepts only peers reporting protocol version
 * "1", and registers JumpscarePacket on it with its encode, decode and handle methods.
 */
package com.alibaba.horror.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    private static final String VERSION = "1";
    /**
     * Both acceptance predicates compare the remote version string exactly with VERSION.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("alibaba", "main"),
            () -> VERSION,
            VERSION::equals,
            VERSION::equals
    );

    /**
     * register() uses the current value, then increments it, so the first call gives
     * JumpscarePacket discriminator 0.
     */
    private static int id = 0;

    public static void register() {
        CHANNEL.registerMessage(
                id++,
                JumpscarePacket.class,
                JumpscarePacket::encode,
                JumpscarePacket::decode,
                JumpscarePacket::handle
        );
    }

    private ModNetwork() {}
}
