// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    public final EntityType<?> type;
    public final Level level;
    public final UUID uuid = UUID.randomUUID();
    public final CompoundTag persistentData = new CompoundTag();
    private final RandomSource random = new RandomSource();
    public double x, y, z;
    public float yaw, pitch;
    public Vec3 motion = Vec3.f_82478_;
    public Component customName;
    public boolean customNameVisible, silent, invulnerable, sprinting, removed;
    public boolean onGround = true;
    /** Hurt timer in ticks. */
    public int f_19802_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Vec3 m_20182_() {
        return new Vec3(m_20185_(), m_20186_(), m_20189_());
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_146908_() {
        return yaw;
    }

    public float m_146909_() {
        return pitch;
    }

    public void m_146922_(float yaw) {
        this.yaw = yaw;
    }

    public void m_146926_(float pitch) {
        this.pitch = pitch;
    }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        m_6034_(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_20219_(Vec3 v) {
        m_6034_(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public Vec3 m_20154_() {
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        return new Vec3(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public Vec3 m_146892_() {
        return new Vec3(x, y + type.height * 0.85, z);
    }

    public AABB m_20191_() {
        double half = type.width / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20334_(double x, double y, double z) {
        motion = new Vec3(x, y, z);
    }

    public void m_20256_(Vec3 motion) {
        this.motion = motion;
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void m_146870_() {
        level.remove(this);
    }

    /**
     * Only removal counts here, and LivingEntity in these stubs adds no health check. In the game,
     * a living entity with no health left is also not alive.
     */
    public boolean m_6084_() {
        return !removed;
    }

    public float m_20270_(Entity e) {
        return (float) m_20182_().m_82546_(e.m_20182_()).m_82553_();
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public void m_20340_(boolean visible) {
        customNameVisible = visible;
    }

    public void m_20225_(boolean silent) {
        this.silent = silent;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean m_6094_() {
        return true;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    @Override
    public String toString() {
        return (customName != null ? customName.text() : type.id) + " at " + m_20182_();
    }
}
