// Stand-in for Minecraft's Level: a flat world, solid below y 0.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import standin.Host;

public abstract class Level {
    public final Map<UUID, Entity> entities = new LinkedHashMap<>();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Sound> sounds = new ArrayList<>();

    public boolean m_7967_(Entity e) {
        entities.put(e.uuid, e);
        Host.show("added " + e);
        return true;
    }

    public void remove(Entity e) {
        e.removed = true;
        if (entities.remove(e.uuid) != null) {
            Host.show("removed " + e);
        }
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, (pos.y() < 0 ? Blocks.STONE : Blocks.AIR).m_49966_());
    }

    /**
     * The flags argument is ignored: no neighbour updates or client sync, and every call reports
     * success.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.block() == Blocks.f_50095_) {
            blockEntities.put(pos, new SignBlockEntity(pos));
        }
        Host.show("block " + state.block().id() + " at " + pos);
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.values().stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    /**
     * Records the sound whatever the player argument, where Minecraft's server level leaves that
     * player out when sending it.
     */
    public void m_6263_(Entity player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, new Vec3(x, y, z)));
        Host.show("sound " + sound.name() + " at " + new Vec3(x, y, z));
    }

    public void m_5594_(Entity player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, source, volume, pitch);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
        m_6263_(null, x, y, z, sound, source, volume, pitch);
    }

    /**
     * A new DamageSources on each call, where Minecraft's Level keeps one.
     */
    public DamageSources m_269111_() {
        return new DamageSources();
    }

    public int m_151558_() {
        return 320;
    }

    public record Sound(SoundEvent event, Vec3 pos) {
    }
}
