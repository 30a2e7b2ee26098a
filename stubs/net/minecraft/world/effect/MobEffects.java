// Stand-in for Minecraft's MobEffects: the one the mod gives.
package net.minecraft.world.effect;

public interface MobEffects {
    MobEffect f_19610_ = new MobEffect("blindness");
}
