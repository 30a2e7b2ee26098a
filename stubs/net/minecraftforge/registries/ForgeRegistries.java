// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.world.entity.EntityType;

public interface ForgeRegistries {
    /**
     * An empty marker; no entity types are stored in it.
     */
    IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>() {
    };
}
