/*
 * Declares a deferred entity-type register under the "alibaba" namespace with one entry for
 * AlibabaEntity; ALIBABA.get() resolves only after the register is attached to a mod event bus and
 * registration has run.
 */
package com.alibaba.horror.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "alibaba");

    /**
     * The lambda runs at registration, not at class load, so the builder chain is evaluated then;
     * the final string repeats this register's namespace and entry name.
     */
    public static final RegistryObject<EntityType<AlibabaEntity>> ALIBABA = ENTITIES.register("alibaba",
            () -> EntityType.Builder.m_20704_(AlibabaEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6f, 1.8f)
                    .m_20702_(10)
                    .m_20712_("alibaba:alibaba"));


    private ModEntities() {
    }
}
