/*
 * Mod entry point. Its constructor registers the entity registry on the mod event bus, subscribes
 * the static handlers in ServerEvents to the game event bus, and then sets up the network channel.
 */
package com.alibaba.horror;

import com.alibaba.horror.entity.ModEntities;
import com.alibaba.horror.network.ModNetwork;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(AlibabaMod.MOD_ID)
public class AlibabaMod {
    public static final String MOD_ID = "alibaba";

    public AlibabaMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.ENTITIES.register(modBus);

        MinecraftForge.EVENT_BUS.register(ServerEvents.class);
        ModNetwork.register();
    }
}
