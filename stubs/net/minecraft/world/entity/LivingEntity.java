// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import standin.Host;

public class LivingEntity extends Entity {
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public float health;
    public float headYaw;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        // As in the game, a mod's living entity can't be made before its type has attributes.
        if (type.attributes == null && !type.id.startsWith("minecraft:")) {
            throw new IllegalStateException("no attributes for " + type.id);
        }
        health = type.attributes == null ? 20 : type.attributes.maxHealth();
    }

    /**
     * Appends every call, where the game merges a repeat effect into the running one.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        Host.show("effect " + effect.effect().name() + " for " + effect.duration() + " ticks on " + this);
        return effects.add(effect);
    }

    public void m_5616_(float yaw) {
        headYaw = yaw;
    }

    /**
     * Always subtracts in full, ignoring the hurt timer and invulnerability that the game checks.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        health -= amount;
        f_19802_ = 20;
        Host.show(this + " hurt for " + amount + " by " + source.attacker());
        return true;
    }
}
