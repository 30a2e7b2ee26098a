// Stand-in for Minecraft's EntityType: its factory and size.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = Builder.m_20704_(LightningBolt::new, MobCategory.MISC).m_20712_("minecraft:lightning_bolt");
    public final String id;
    public final float width, height;
    /** Set by EntityAttributeCreationEvent. */
    public AttributeSupplier attributes;
    private final Factory<T> factory;

    private EntityType(Builder<T> builder, String id) {
        this.id = id;
        width = builder.width;
        height = builder.height;
        factory = builder.factory;
    }

    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    public interface Factory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final Factory<T> factory;
        private float width = 0.6f, height = 1.8f;

        private Builder(Factory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped here; the game's builder keeps it for the type.
         */
        public static <T extends Entity> Builder<T> m_20704_(Factory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * The tracking range is ignored, unlike the game's builder, which stores it.
         */
        public Builder<T> m_20702_(int trackingRange) {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(this, id);
        }
    }
}
