/*
 * Gives every test its own player and helpers that advance time and read back the level. Every
 * player lives in the one Host.LEVEL, so each query keeps only what lies within 500 blocks of this
 * player on x.
 */
package com.alibaba.horror;

import com.alibaba.horror.entity.AlibabaEntity;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeEach;
import standin.Host;

/**
 * Loads the mod as a single-player client and logs in a fresh player, far from the others, facing +z.
 */
abstract class Play {
    /**
     * Player x is 10000 times this index, so one player's 500-block window never reaches
     * another's.
     */
    private static int players;
    ServerPlayer player;

    @BeforeEach
    void join() throws Exception {
        Host.load(Dist.CLIENT);
        player = new ServerPlayer(Host.LEVEL, "P" + players);
        // The post-increment places the first player at x 0 and the next at 10000.
        player.m_6034_(10000.0 * players++, 0, 0);
        Host.login(player);
    }

    /**
     * Each step runs one server tick before one client frame.
     */
    void ticks(int n) {
        for (int i = 0; i < n; i++) {
            Host.tick();
            Host.frame();
        }
    }

    /** Walks straight on, 0.5 blocks a tick. */
    void walk(double blocks) {
        // Steps while done is below blocks: 249.5 gives 499 steps, and 0.3 still takes one full
        // half-block step.
        for (double done = 0; done < blocks; done += 0.5) {
            player.m_6034_(player.x, player.y, player.z + 0.5);
            ticks(1);
        }
    }

    List<AlibabaEntity> named(String name) {
        return Host.LEVEL.entities.values().stream().filter(e -> e instanceof AlibabaEntity && near(e.x)
                && e.customName.text().equals(name)).map(AlibabaEntity.class::cast).toList();
    }

    List<Vec3> sounds(SoundEvent event) {
        return Host.LEVEL.sounds.stream().filter(s -> s.event() == event && near(s.pos().f_82479_)).map(s -> s.pos()).toList();
    }

    List<LightningBolt> bolts() {
        return Host.LEVEL.entities.values().stream().filter(e -> e instanceof LightningBolt && near(e.x)).map(LightningBolt.class::cast).toList();
    }

    /**
     * Only x is compared, which is enough because players differ only along x.
     */
    private boolean near(double x) {
        return Math.abs(x - player.x) < 500;
    }
}
