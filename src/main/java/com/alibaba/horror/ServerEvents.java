/*
 * Runs a per-player scripted horror sequence from server-side login, logout and player tick
 * handlers. Login seeds a state object and a 40-tick spawn delay. Each end-phase tick measures
 * horizontal movement since the previous tick and feeds distance counters that fire stages in
 * order: first a follower that trails the player; then, after 250 walked blocks, footsteps,
 * lightning signs with a look-back scare, and repeating chases; and at 1000 walked blocks a book
 * delivery that unlocks a watcher. All state sits in private static maps keyed by player UUID, so
 * only these handlers change it.
 */
package com.alibaba.horror;

import com.alibaba.horror.entity.AlibabaEntity;
import com.alibaba.horror.entity.ModEntities;
import com.alibaba.horror.network.JumpscarePacket;
import com.alibaba.horror.network.ModNetwork;
import com.alibaba.horror.state.PlayerHorrorState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

public final class ServerEvents {
    /**
     * Per-player progress, created lazily on login or on the first tick. Entries are never removed
     * here, so progress outlives a logout for as long as these maps exist.
     */
    private static final Map<UUID, PlayerHorrorState> STATES = new HashMap<>();
    /**
     * Ticks left before the first follower spawns. An entry exists only between login and spawn,
     * and logout drops it so the next login restarts the count.
     */
    private static final Map<UUID, Integer> LOGIN_DELAYS = new HashMap<>();
    /**
     * Blocks of movement needed before each successive chase. chaseStage indexes this array and
     * wraps to 0 after the last entry.
     */
    private static final double[] CHASE_DISTANCES = new double[]{500.0, 800.0, 1000.0, 2000.0};

    private ServerEvents() {
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // Resetting lastPos to the login position stops travel made while offline from counting as
        // distance on the first tick.
        PlayerHorrorState s = STATES.computeIfAbsent(player.m_20148_(), id -> new PlayerHorrorState());
        s.lastPos = player.m_20182_();
        // The delay is queued only while the follower has never spawned and its phase is not over,
        // so a player who already met it does not get a second one.
        if (!s.alibabaSpawned && !s.alibabaGone) {
            LOGIN_DELAYS.put(player.m_20148_(), 40);
        }
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            LOGIN_DELAYS.remove(player.m_20148_());
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so every counter advances once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        if (!(event.player instanceof ServerPlayer player)) {
            return;
        }

        // With 40 queued, ticks decrement the delay to 0 and the 41st tick removes the entry,
        // sends the chat line and spawns the follower. Exceptions there are printed, so the rest
        // of the tick still runs.
        PlayerHorrorState s = STATES.computeIfAbsent(player.m_20148_(), id -> new PlayerHorrorState());
        Integer delay = LOGIN_DELAYS.get(player.m_20148_());
        if (delay != null) {
            if (delay > 0) {
                LOGIN_DELAYS.put(player.m_20148_(), delay - 1);
            } else {
                LOGIN_DELAYS.remove(player.m_20148_());
                try {
                    player.m_213846_(Component.m_237113_("§ealibababa oyuna katıldı"));
                    spawnAlibaba(player, s);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // A state created here without a login has no previous position, so this tick only records
        // one.
        if (s.lastPos == null) {
            s.lastPos = player.m_20182_();
            return;
        }

        Vec3 now = player.m_20182_();
        double dx = now.f_82479_ - s.lastPos.f_82479_;
        double dz = now.f_82481_ - s.lastPos.f_82481_;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // Large jumps (teleports) are not counted as walking
        if (horizontal > 3.0) {
            s.lastPos = now;
            updateWatcher(player, s);
            return;
        }

        // Movement counts above 0.002 blocks. Walking also excludes sprinting and needs the third
        // player check to pass, so sprinting never advances the walking counters.
        boolean moving = horizontal > 0.002;
        boolean sprinting = player.m_20142_();
        boolean walking = moving && !sprinting && player.m_20096_();

        if (walking) {
            // gameWalkDistance grows in every phase and drives the book event at 1000.
            // walkDistance stops growing once the follower is gone and drives its removal at 250.
            s.gameWalkDistance += horizontal;
        }

        if (walking && !s.alibabaGone) {
            s.walkDistance += horizontal;
        }

        // Once the follower is gone, the chase counter takes any movement including sprinting,
        // while the sound and lightning counters take walking only.
        if (s.alibabaGone) {
            if (moving) {
                s.chaseCycleDistance += horizontal;
            }
            if (walking) {
                s.soundCounter += horizontal;
                s.lightningCounter += horizontal;
            }
        }

        // This runs before the removal check, so the tick that crosses 250 still moves the
        // follower once before it is discarded.
        updateAlibaba(player, s, now);

        if (!s.alibabaGone && s.walkDistance >= 250.0) {
            removeAlibaba(player, s);
        }

        if (s.alibabaGone && s.soundCounter >= 125.0) {
            // Subtracting instead of zeroing carries any excess into the next 125-block interval.
            // Each trigger restarts an 800-tick footstep run.
            s.soundCounter -= 125.0;
            s.footstepTicks = 800;
        }

        // The lightning counter keeps growing while a look-back scare is pending, so a counter
        // already at or past 310 fires on the first tick after that scare ends.
        if (s.alibabaGone && s.lightningCounter >= 310.0 && !s.waitingForLookBack) {
            s.lightningCounter -= 310.0;
            triggerLightningSign(player, s);
        }

        updateFootsteps(player, s);
        updateLookBackScare(player, s);

        // A new chase is considered only after the previous one ends, and movement during a chase
        // still counts toward the next one. Example: stage 0 needs 500, then 800, 1000 and 2000,
        // after which the stage wraps and 500 is needed again.
        if (s.alibabaGone && s.chaseTicks <= 0) {
            double needed = CHASE_DISTANCES[s.chaseStage];
            if (s.chaseCycleDistance >= needed) {
                s.chaseCycleDistance = 0.0;
                startChase(player, s);
                s.chaseStage++;
                if (s.chaseStage >= CHASE_DISTANCES.length) {
                    s.chaseStage = 0;
                }
            }
        }

        updateChase(player, s);

        // The flag is set before the call, so the event fires once per state.
        if (!s.bookEventTriggered && s.gameWalkDistance >= 1000.0) {
            s.bookEventTriggered = true;
            triggerBookEvent(player, s);
        }

        // If the inventory was full, delivery is retried every tick until a slot frees up.
        if (s.bookEventTriggered && !s.bookDelivered) {
            tryDeliverBook(player, s);
        }

        updateWatcher(player, s);
        // lastPos is updated last, so next tick's step is measured from this tick's position.
        s.lastPos = now;
    }

    /**
     * Places the follower 5 blocks behind the player at the player's height. The full look vector
     * is scaled, so looking steeply up or down brings it closer than 5 blocks horizontally. Only a
     * successful add marks it spawned and records its UUID.
     */
    private static void spawnAlibaba(ServerPlayer player, PlayerHorrorState s) {
        ServerLevel level = player.m_284548_();
        AlibabaEntity e = ModEntities.ALIBABA.get().m_20615_(level);
        if (e == null) {
            return;
        }

        Vec3 back = player.m_20154_().m_82541_().m_82490_(-5.0);
        e.m_7678_(player.m_20185_() + back.f_82479_, player.m_20186_(), player.m_20189_() + back.f_82481_, player.m_146908_(), 0.0f);
        if (level.m_7967_(e)) {
            s.alibabaSpawned = true;
            s.alibabaEntityId = e.m_20148_();
            s.trail.clear();
        }
    }

    /**
     * Moves the follower along a queue of recent player positions. Positions are queued only while
     * the follower exists and can be found in the level.
     */
    private static void updateAlibaba(ServerPlayer player, PlayerHorrorState s, Vec3 pos) {
        if (!s.alibabaSpawned || s.alibabaGone || s.alibabaEntityId == null) {
            return;
        }

        ServerLevel level = player.m_284548_();
        Entity entity = level.m_8791_(s.alibabaEntityId);
        if (!(entity instanceof AlibabaEntity alibaba)) {
            return;
        }

        // The follower replays the player's positions 40 ticks behind
        s.trail.addLast(pos);
        // Trace: after this tick's position is added the queue holds 41. The oldest is removed and
        // used as a moveTo target, and the 40 that remain start with the position from 39 ticks
        // ago, which sets the final position. Rotation copies the player's current yaw and pitch.
        while (s.trail.size() > 40) {
            Vec3 target = s.trail.removeFirst();
            alibaba.m_7678_(target.f_82479_, target.f_82480_, target.f_82481_, player.m_146908_(), player.m_146909_());
        }

        if (s.trail.size() >= 40) {
            Vec3 target = s.trail.peekFirst();
            if (target != null) {
                alibaba.m_6034_(target.f_82479_, target.f_82480_, target.f_82481_);
                alibaba.m_146922_(player.m_146908_());
                alibaba.m_146926_(player.m_146909_());
            }
        }
    }

    /**
     * Discards the follower if it can still be found and, in either case, starts the post-follower
     * phase with every counter and the chase stage at zero.
     */
    private static void removeAlibaba(ServerPlayer player, PlayerHorrorState s) {
        if (s.alibabaEntityId != null) {
            Entity entity = player.m_284548_().m_8791_(s.alibabaEntityId);
            if (entity != null) {
                entity.m_146870_();
            }
        }

        s.alibabaGone = true;
        s.alibabaEntityId = null;
        s.trail.clear();
        s.soundCounter = 0.0;
        s.lightningCounter = 0.0;
        s.chaseCycleDistance = 0.0;
        s.chaseStage = 0;
    }

    /**
     * Strikes lightning at the player, tries to place a sign two blocks ahead, and arms the
     * look-back scare at a point 4 blocks behind.
     */
    private static void triggerLightningSign(ServerPlayer player, PlayerHorrorState s) {
        ServerLevel level = player.m_284548_();
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        if (bolt != null) {
            bolt.m_20219_(player.m_20182_());
            bolt.m_20874_(true);
            level.m_7967_(bolt);
        }

        Vec3 forward = player.m_20154_();
        // Offsets are rounded per axis. Facing +X gives (2,0,0); facing diagonally (0.71, 0.71)
        // gives 1.41, which rounds to 1, so (1,0,1).
        BlockPos base = player.m_20183_().m_7918_((int) Math.round(forward.f_82479_ * 2.0), 0, (int) Math.round(forward.f_82481_ * 2.0));
        BlockPos place = findAirAbove(level, base);
        // If the chosen block fails this check the sign is skipped, but the scare below is still
        // armed.
        if (level.m_8055_(place).m_247087_()) {
            level.m_7731_(place, Blocks.f_50095_.m_49966_(), 3);
            if (level.m_7702_(place) instanceof SignBlockEntity sign) {
                SignText frontText = sign.m_277142_()
                        .m_276913_(0, Component.m_237113_("SENİ İZLİYORUM"))
                        .m_276913_(1, Component.m_237113_("ARKANA BAK"));
                sign.m_276956_(frontText, true);
                sign.m_6596_();
            }
        }

        Vec3 behind = player.m_20154_().m_82541_().m_82490_(-4.0);
        // Only the position is stored. Nothing appears there until the player looks toward it.
        s.herobrinePos = BlockPos.m_274561_(player.m_20185_() + behind.f_82479_, player.m_20186_(), player.m_20189_() + behind.f_82481_);
        s.waitingForLookBack = true;
        s.herobrineLookTicks = 0;
    }

    /**
     * Scans at most 8 blocks upward for an air block resting on a non-air block. Otherwise it
     * returns the block just above pos, which may not be air, so the caller checks it.
     */
    private static BlockPos findAirAbove(ServerLevel level, BlockPos pos) {
        BlockPos p = pos;
        for (int i = 0; i < 8; i++) {
            if (level.m_8055_(p).m_60795_() && !level.m_8055_(p.m_7495_()).m_60795_()) {
                return p;
            }
            p = p.m_7494_();
        }
        return pos.m_7494_();
    }

    /**
     * Counts consecutive ticks in which the player looks toward the stored block. A dot product
     * above 0.86 between the unit look vector and the unit vector from the eyes to the block means
     * within about 31 degrees.
     */
    private static void updateLookBackScare(ServerPlayer player, PlayerHorrorState s) {
        if (!s.waitingForLookBack || s.herobrinePos == null) {
            return;
        }

        Vec3 toHerobrine = Vec3.m_82512_(s.herobrinePos).m_82546_(player.m_146892_()).m_82541_();
        double dot = player.m_20154_().m_82541_().m_82526_(toHerobrine);
        if (dot > 0.86) {
            s.herobrineLookTicks++;
            // The first looking tick spawns the figure. At 20 ticks it is removed, the client is
            // sent the jumpscare packet, and the scare is disarmed, which lets lightning triggers
            // resume.
            if (s.herobrineLookTicks == 1) {
                spawnTemporaryHerobrine(player, s.herobrinePos);
            }
            if (s.herobrineLookTicks >= 20) {
                removeNearbyHerobrine(player, s.herobrinePos);
                ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new JumpscarePacket());
                s.waitingForLookBack = false;
                s.herobrineLookTicks = 0;
                s.herobrinePos = null;
            }
        } else {
            // Looking away resets the count, so the 20 ticks must be uninterrupted.
            s.herobrineLookTicks = 0;
        }
    }

    /**
     * Centres the figure on the block with its yaw turned 180 degrees from the player's, so it
     * faces a player who is looking at it. The removal search matches on the persistent tag.
     */
    private static void spawnTemporaryHerobrine(ServerPlayer player, BlockPos pos) {
        AlibabaEntity e = ModEntities.ALIBABA.get().m_20615_(player.m_284548_());
        if (e == null) {
            return;
        }

        e.m_6593_(Component.m_237113_("Herobrine"));
        e.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, player.m_146908_() + 180.0f, 0.0f);
        e.getPersistentData().m_128379_("TempHerobrine", true);
        player.m_284548_().m_7967_(e);
    }

    /**
     * Discards only tagged entities within a box grown 3 blocks around the block, so untagged ones
     * nearby stay.
     */
    private static void removeNearbyHerobrine(ServerPlayer player, BlockPos pos) {
        player.m_284548_().m_6443_(AlibabaEntity.class, new AABB(pos).m_82400_(3.0), entity -> entity.getPersistentData().m_128471_("TempHerobrine")).forEach(Entity::m_146870_);
    }

    /**
     * An 800-tick run counts down from 799 to 0 and plays at 790, 780 … 0, which is 80 sounds 3
     * blocks behind the player. Volume is 0.65 and pitch is 0.85 plus up to 0.2 of random spread.
     */
    private static void updateFootsteps(ServerPlayer player, PlayerHorrorState s) {
        if (s.footstepTicks <= 0) {
            return;
        }

        s.footstepTicks--;
        if (s.footstepTicks % 10 == 0) {
            Vec3 behind = player.m_20154_().m_82541_().m_82490_(-3.0);
            player.m_284548_().m_6263_(null, player.m_20185_() + behind.f_82479_, player.m_20186_(), player.m_20189_() + behind.f_82481_, SoundEvents.f_11992_, SoundSource.PLAYERS, 0.65f, 0.85f + player.m_217043_().m_188501_() * 0.2f);
        }
    }

    /**
     * chaseTicks is set before the spawn, so the 600-tick chase runs even if no chaser appears.
     * The applied effect lasts 6000 ticks, ten times the chase. The chaser is tagged and placed 5
     * blocks ahead, facing the player.
     */
    private static void startChase(ServerPlayer player, PlayerHorrorState s) {
        s.chaseTicks = 600;
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 6000, 0, false, false, true));

        Vec3 front = player.m_20154_().m_82541_().m_82490_(5.0);
        AlibabaEntity herobrine = ModEntities.ALIBABA.get().m_20615_(player.m_284548_());
        if (herobrine != null) {
            herobrine.m_6593_(Component.m_237113_("Herobrine"));
            herobrine.m_21557_(false);
            herobrine.m_20331_(true);
            herobrine.m_7678_(player.m_20185_() + front.f_82479_, player.m_20186_(), player.m_20189_() + front.f_82481_, player.m_146908_() + 180.0f, 0.0f);
            herobrine.getPersistentData().m_128379_("ChaseHerobrine", true);
            player.m_284548_().m_7967_(herobrine);
        }
    }

    /**
     * Each tick counts the chase down and steers every tagged chaser within 96 blocks of the
     * player's box.
     */
    private static void updateChase(ServerPlayer player, PlayerHorrorState s) {
        if (s.chaseTicks <= 0) {
            return;
        }

        s.chaseTicks--;
        ServerLevel level = player.m_284548_();
        List<AlibabaEntity> hunters = level.m_6443_(AlibabaEntity.class, player.m_20191_().m_82400_(96.0), entity -> entity.getPersistentData().m_128471_("ChaseHerobrine"));
        for (AlibabaEntity h : hunters) {
            Vec3 delta = player.m_20182_().m_82546_(h.m_20182_());
            double dist = delta.m_82553_();
            if (dist > 0.3) {
                // Horizontal velocity is set to 0.36 blocks per tick toward the player while
                // vertical velocity is kept. Yaw comes from the same direction. Within 0.3 blocks
                // steering stops, so a near-zero vector is never normalised.
                Vec3 v = delta.m_82541_().m_82490_(0.36);
                h.m_20334_(v.f_82479_, h.m_20184_().f_82480_, v.f_82481_);
                h.m_146922_((float) (Math.atan2(-v.f_82479_, v.f_82481_) * 180.0 / Math.PI));
            }
            // A chaser within 1.6 blocks deals 3.0 damage attributed to itself, but only while the
            // player field checked here is at or below zero.
            if (dist < 1.6 && player.f_19802_ <= 0) {
                player.m_6469_(level.m_269111_().m_269333_(h), 3.0f);
            }
        }

        // Ticks left run 599 down to 0, so the sound plays at 570, 540 … 0, twenty times per
        // chase.
        if (s.chaseTicks % 30 == 0) {
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11922_, SoundSource.HOSTILE, 0.8f, 0.75f + player.m_217043_().m_188501_() * 0.3f);
        }

        // On the last tick only chasers found in range this tick are discarded. The message goes
        // to the action bar.
        if (s.chaseTicks == 0) {
            hunters.forEach(Entity::m_146870_);
            player.m_5661_(Component.m_237113_("§8§oHâlâ oralarda mı?"), true);
        }
    }

    private static void triggerBookEvent(ServerPlayer player, PlayerHorrorState s) {
        ServerLevel level = player.m_284548_();
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        if (bolt != null) {
            bolt.m_20219_(player.m_20182_());
            bolt.m_20874_(true);
            level.m_7967_(bolt);
        }
        // The first delivery attempt happens right after the strike.
        tryDeliverBook(player, s);
    }

    /**
     * Collects the empty slots among the first 36 and picks one uniformly at random. With none
     * free nothing changes. Success marks delivery, unlocks the watcher and spawns it.
     */
    private static void tryDeliverBook(ServerPlayer player, PlayerHorrorState s) {
        if (s.bookDelivered) {
            return;
        }

        List<Integer> emptySlots = new ArrayList<>();
        for (int i = 0; i < 36; i++) {
            if (player.m_150109_().m_8020_(i).m_41619_()) {
                emptySlots.add(i);
            }
        }
        if (emptySlots.isEmpty()) {
            return;
        }

        int chosen = emptySlots.get(player.m_217043_().m_188503_(emptySlots.size()));
        player.m_150109_().m_6836_(chosen, createSignedBook());
        player.m_150109_().m_6596_();
        s.bookDelivered = true;
        s.watcherUnlocked = true;
        spawnWatcherHerobrine(player, s);
    }

    /**
     * Builds the item data directly as NBT. Pages are stored as JSON-serialised text components.
     */
    private static ItemStack createSignedBook() {
        ItemStack book = new ItemStack(Items.f_42615_);
        CompoundTag tag = book.m_41784_();
        tag.m_128359_("title", "...");
        tag.m_128359_("author", "Herobrine");
        ListTag pages = new ListTag();
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("Seni görüyorum"))));
        tag.m_128365_("pages", pages);
        tag.m_128379_("resolved", true);
        return book;
    }

    /**
     * Aims 60 blocks ahead along the horizontal part of the look direction, falling back to +X
     * when its squared length is under 0.001 (looking almost straight up or down). Only a
     * successful add records the UUID and sets the timer to -1, which marks that a watcher exists.
     */
    private static void spawnWatcherHerobrine(ServerPlayer player, PlayerHorrorState s) {
        if (!s.watcherUnlocked) {
            return;
        }
        if (s.watcherHerobrineId != null) {
            return;
        }

        ServerLevel level = player.m_284548_();
        Vec3 dir = player.m_20154_();
        Vec3 horizontalDir = new Vec3(dir.f_82479_, 0.0, dir.f_82481_);
        if (horizontalDir.m_82556_() < 1.0E-3) {
            horizontalDir = new Vec3(1.0, 0.0, 0.0);
        }

        horizontalDir = horizontalDir.m_82541_();
        Vec3 wanted = player.m_20182_().m_82549_(horizontalDir.m_82490_(60.0));
        BlockPos ground = findGroundNear(level, BlockPos.m_274446_(wanted));
        AlibabaEntity watcher = ModEntities.ALIBABA.get().m_20615_(level);
        if (watcher == null) {
            return;
        }

        watcher.m_6593_(Component.m_237113_("Herobrine"));
        watcher.m_21557_(true);
        watcher.m_20331_(true);
        // Velocity starts at zero; updateWatcher zeroes it again and sets rotation every tick.
        watcher.m_20256_(Vec3.f_82478_);
        watcher.m_7678_(ground.m_123341_() + 0.5, ground.m_123342_(), ground.m_123343_() + 0.5, 0.0f, 0.0f);
        watcher.getPersistentData().m_128379_("WatcherHerobrine", true);
        if (level.m_7967_(watcher)) {
            s.watcherHerobrineId = watcher.m_20148_();
            s.watcherRespawnTicks = -1;
        }
    }

    /**
     * Scans 48 positions downward from 12 above start, capped at the level's upper bound minus 2,
     * for non-air below and two air blocks. Example: a start at y 64 checks 76 down to 29; if none
     * qualifies, start is returned.
     */
    private static BlockPos findGroundNear(ServerLevel level, BlockPos start) {
        BlockPos p = new BlockPos(start.m_123341_(), Math.min(start.m_123342_() + 12, level.m_151558_() - 2), start.m_123343_());
        for (int i = 0; i < 48; i++) {
            if (!level.m_8055_(p.m_7495_()).m_60795_() && level.m_8055_(p).m_60795_() && level.m_8055_(p.m_7494_()).m_60795_()) {
                return p;
            }
            p = p.m_7495_();
        }
        return start;
    }

    /**
     * watcherRespawnTicks tracks three states: -1 while a watcher exists, a positive countdown
     * after it vanishes, and 0 when a spawn is due. A failed spawn leaves it at 0, so the spawn is
     * retried every tick.
     */
    private static void updateWatcher(ServerPlayer player, PlayerHorrorState s) {
        if (!s.watcherUnlocked) {
            return;
        }

        ServerLevel level = player.m_284548_();
        if (s.watcherHerobrineId == null) {
            if (s.watcherRespawnTicks > 0) {
                s.watcherRespawnTicks--;
                return;
            }
            if (s.watcherRespawnTicks == 0) {
                spawnWatcherHerobrine(player, s);
            }
            return;
        }

        Entity entity = level.m_8791_(s.watcherHerobrineId);
        // A watcher that is missing or not alive clears the UUID. The timer is set to 12000 only
        // if it was negative, so a countdown already running is not restarted.
        if (!(entity instanceof AlibabaEntity watcher) || !entity.m_6084_()) {
            s.watcherHerobrineId = null;
            if (s.watcherRespawnTicks < 0) {
                s.watcherRespawnTicks = 12000;
            }
            return;
        }

        // Each tick it is held still and turned to the player's eyes. Yaw comes from atan2(-dx,
        // dz), and pitch from the height difference over the horizontal distance, both in degrees.
        watcher.m_20256_(Vec3.f_82478_);
        Vec3 delta = player.m_146892_().m_82546_(watcher.m_146892_());
        double horizontal = Math.sqrt(delta.f_82479_ * delta.f_82479_ + delta.f_82481_ * delta.f_82481_);
        float yaw = (float) (Math.atan2(-delta.f_82479_, delta.f_82481_) * 180.0 / Math.PI);
        float pitch = (float) (-(Math.atan2(delta.f_82480_, horizontal) * 180.0 / Math.PI));
        watcher.m_146922_(yaw);
        watcher.m_5616_(yaw);
        watcher.m_146926_(pitch);
        // Coming within 10 blocks makes it vanish and starts a 12000-tick wait before the next one
        // spawns.
        if (watcher.m_20270_(player) <= 10.0f) {
            watcher.m_146870_();
            s.watcherHerobrineId = null;
            s.watcherRespawnTicks = 12000;
        }
    }
}
