// Stand-in for Minecraft's SoundEvents: the ones the mod plays.
package net.minecraft.sounds;

public interface SoundEvents {
    SoundEvent f_11894_ = new SoundEvent("enderman stare");
    SoundEvent f_11992_ = new SoundEvent("step");
    SoundEvent f_11922_ = new SoundEvent("mob sound");
}
