package com.alibaba.horror;

import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.horror.entity.*;
import com.alibaba.horror.network.*;

import java.lang.reflect.Field;
import java.util.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.StringTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;
import standin.Host;

/** One test a job of shared/jobs.md, numbered as there. */
class JobsTest extends Play {
    @Test
    void job1LoadingRegistersTheTypeWithZombieAttributes() {
        assertEquals(0.6f, ModEntities.ALIBABA.get().width);
        assertEquals(1.8f, ModEntities.ALIBABA.get().height);
        assertEquals(20, ModEntities.ALIBABA.get().attributes.maxHealth());
    }

    /**
     * Forty ticks after login there is still no follower; the forty-first brings it, with one
     * yellow join line in chat.
     */
    @Test
    void job2FollowerJoinsFortyTicksAfterLoginAndOnlyOnce() {
        ticks(40);
        assertTrue(named("alibababa").isEmpty());
        ticks(1);
        assertEquals(List.of("§ealibababa oyuna katıldı"), player.chat);
        AlibabaEntity follower = named("alibababa").get(0);
        // Five blocks behind in z, since the player faces +z.
        assertEquals(player.z - 5, follower.z, 1e-9);
        assertTrue(follower.silent && follower.invulnerable && follower.noAi && follower.customNameVisible);
        // A relogin and sixty more ticks still leave one follower, so the join is not repeated on
        // each login.
        Host.logout(player);
        Host.login(player);
        ticks(60);
        assertEquals(1, named("alibababa").size());
    }

    @Test
    void job3LogoutCancelsThePendingJoin() throws Exception {
        // Logs out halfway through the forty-tick wait, then reads the private static map by
        // reflection.
        ticks(20);
        Host.logout(player);
        Field delays = ServerEvents.class.getDeclaredField("LOGIN_DELAYS");
        delays.setAccessible(true);
        assertFalse(((Map<?, ?>) delays.get(null)).containsKey(player.uuid));
    }

    @Test
    void job4FollowerStandsWhereThePlayerStoodFortyTicksBefore() {
        // Walking 40 ticks at 0.5 a tick covers 20 blocks, so a follower replaying the spot from
        // forty ticks back stands about 20 behind, with the yaw of 30 set before.
        ticks(41);
        player.m_146922_(30);
        walk(40);
        AlibabaEntity follower = named("alibababa").get(0);
        assertEquals(player.z - 20, follower.z, 0.5);
        assertEquals(30, follower.yaw);
    }

    @Test
    void job5FollowerLeavesForGoodAfter250BlocksWalked() {
        // 249.5 blocks is 499 half-block steps; the follower is fetched before the 500th step and
        // checked after it.
        walk(249.5);
        AlibabaEntity follower = named("alibababa").get(0);
        walk(0.5);
        assertFalse(follower.m_6084_());
        Host.logout(player);
        Host.login(player);
        ticks(60);
        assertTrue(named("alibababa").isEmpty());
    }

    @Test
    void job6FootstepsBehindThePlayerEvery125BlocksAfterThat() {
        // Steps begin 125 blocks after the follower leaves at 250: there are none at 374.5, and
        // they start at 375.
        walk(374.5);
        assertTrue(sounds(SoundEvents.f_11992_).isEmpty());
        walk(0.5);
        ticks(900);
        List<Vec3> steps = sounds(SoundEvents.f_11992_);
        assertEquals(80, steps.size());
        assertEquals(player.z - 3, steps.get(79).f_82481_, 1e-9);
    }

    @Test
    void job7LightningAndSignEvery310BlocksAfterThat() {
        // The first bolt and sign come at 560 walked, 310 past the follower's exit at 250.
        walk(559.5);
        assertTrue(bolts().isEmpty());
        walk(0.5);
        assertTrue(bolts().get(0).visualOnly);
        // The sign sits two blocks ahead, in +z, of the player's block.
        SignBlockEntity sign = (SignBlockEntity) Host.LEVEL.m_7702_(player.m_20183_().m_7918_(0, 0, 2));
        assertEquals(List.of("SENİ İZLİYORUM", "ARKANA BAK", "", ""), List.of(sign.front.lines()));
    }

    @Test
    void job8LookingAtTheMarkedSpotTwentyTicksSendsTheJumpscare() {
        walk(560);
        int sent = ModNetwork.CHANNEL.sent.size();
        // Yaw 180 faces -z, where the figure appears 3.5 blocks behind after one tick.
        player.m_146922_(180);
        ticks(1);
        AlibabaEntity herobrine = named("Herobrine").get(0);
        assertEquals(player.z - 3.5, herobrine.z, 1e-9);
        // It is still there after 19 ticks of looking and is gone on the 20th, with one more
        // packet sent.
        ticks(18);
        assertTrue(herobrine.m_6084_());
        ticks(1);
        assertFalse(herobrine.m_6084_());
        assertEquals(sent + 1, ModNetwork.CHANNEL.sent.size());
    }

    @Test
    void job9JumpscareDrawsTheTextureOnTheNextTwentyOverlays() {
        // DRAWN is static and shared by all tests, so it is cleared first.
        GuiGraphics.DRAWN.clear();
        ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new JumpscarePacket());
        assertEquals(List.of(player.m_20182_()).toString(), sounds(SoundEvents.f_11894_).toString());
        // Twenty-five frames give only twenty draws, so the picture stops after twenty overlays.
        for (int i = 0; i < 25; i++) {
            Host.frame();
        }
        assertEquals(20, GuiGraphics.DRAWN.size());
        assertEquals("alibaba:textures/gui/herobrine_jumpscare.png", GuiGraphics.DRAWN.get(19).toString());
    }

    @Test
    void job10ChaseAfter500BlocksThenHurtsAndEnds() {
        // The first chase is due 500 blocks after the follower's exit: no effect at 749.5,
        // blindness at 750.
        walk(749.5);
        assertTrue(player.effects.isEmpty());
        walk(0.5);
        assertEquals(MobEffects.f_19610_, player.effects.get(0).effect());
        AlibabaEntity hunter = named("Herobrine").get(0);
        assertEquals(player.z + 5, hunter.z, 1e-9);
        ticks(20);
        // Twenty ticks in, health has fallen from 20 to 17.
        assertEquals(17, player.health);
        // The hunter is still there 598 ticks after the tick that began the chase, and the 599th
        // removes it.
        ticks(578);
        assertTrue(hunter.m_6084_());
        ticks(1);
        assertFalse(hunter.m_6084_());
        assertEquals(List.of("§8§oHâlâ oralarda mı?"), player.actionBar);
        assertEquals(20, sounds(SoundEvents.f_11922_).size());
    }

    @Test
    void job11BookAt1000BlocksWalked() {
        walk(999.5);
        walk(0.5);
        ItemStack book = List.of(player.inventory.items).stream().filter(s -> !s.m_41619_()).findFirst().get();
        assertEquals(Items.f_42615_, book.item);
        assertEquals("Herobrine", book.tag.get("author"));
        assertEquals(List.of(StringTag.m_129297_("{\"text\":\"Seni görüyorum\"}")), book.tag.get("pages"));
        assertTrue(bolts().stream().anyMatch(b -> b.z == player.z && b.visualOnly));
    }

    @Test
    void job12WatcherAheadFacesThePlayerVanishesUpCloseAndReturnsAfter12000Ticks() {
        // One tick after the 1000-block mark the watcher stands 60.5 ahead and faces back, with a
        // yaw near 180 either way.
        walk(1000);
        ticks(1);
        AlibabaEntity watcher = watcher();
        assertEquals(player.z + 60.5, watcher.z, 1e-9);
        assertEquals(180, Math.abs(watcher.yaw), 1);
        walk(50.5);
        assertTrue(watcher.m_6084_());
        walk(0.5);
        assertFalse(watcher.m_6084_());
        // None is ahead after 11990 ticks; one is back within 20 more.
        ticks(11990);
        assertTrue(named("Herobrine").stream().noneMatch(h -> h.z > player.z + 30));
        ticks(20);
        assertTrue(watcher().m_6084_());
    }

    /**
     * Tells the watcher apart from other Herobrine figures because it stands more than 30 blocks
     * ahead in z.
     */
    private AlibabaEntity watcher() {
        return named("Herobrine").stream().filter(h -> h.z > player.z + 30).findFirst().get();
    }
}
