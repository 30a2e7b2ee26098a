/*
 * On the client only, points the mod's entity type at the vanilla zombie renderer when the mod
 * event bus collects entity renderers. Forge skips this subscriber on a dedicated server, so no
 * renderer class loads there.
 */
package com.alibaba.horror.client;

import com.alibaba.horror.entity.ModEntities;

import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The modid ties this subscriber to the mod's own event bus.
 */
@Mod.EventBusSubscriber(modid = "alibaba", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModEntityRenderers {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // AlibabaEntity is a Zombie, so the vanilla zombie renderer draws it.
        event.registerEntityRenderer(ModEntities.ALIBABA.get(), ZombieRenderer::new);
    }

    private ModEntityRenderers() {
    }
}
