/*
 * A Zombie subclass whose constructor passes type and level to Zombie, then makes five inherited
 * calls with a fixed text component and fixed boolean flags; it overrides two inherited boolean
 * checks to return false.
 */
package com.alibaba.horror.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public class AlibabaEntity extends Zombie {
    public AlibabaEntity(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("alibababa"));
        this.m_20340_(true);
        this.m_20225_(true);
        this.m_20331_(true);
        this.m_21557_(true);
        this.m_21553_(false);
    }

    /**
     * Returns false whatever the entity's state.
     */
    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    protected boolean m_5884_() {
        return false;
    }
}
