// Stand-in for Minecraft's Zombie, with the Mob members the mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * Armor and offhand slots, which Minecraft's Inventory also has, are absent.
 */
public class Zombie extends LivingEntity {
    public boolean noAi, canPickUpLoot;

    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_34328_() {
        return new AttributeSupplier.Builder(20);
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    public void m_21553_(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }

    protected boolean m_5884_() {
        return true;
    }
}
