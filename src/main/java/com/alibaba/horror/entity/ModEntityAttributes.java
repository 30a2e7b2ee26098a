/*
 * Handles the mod-bus attribute creation event by giving the registered alibaba type the attribute
 * set built from Zombie's static builder.
 */
package com.alibaba.horror.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alibaba", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModEntityAttributes {
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Calling get() here relies on entity types having been registered before this event
        // fires.
        event.put(ModEntities.ALIBABA.get(), Zombie.m_34328_().m_22265_());
    }

    private ModEntityAttributes() {
    }
}
