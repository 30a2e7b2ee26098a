/*
 * Holds mutable horror-event state as public fields: distance counters, flags, entity UUIDs, tick
 * counters and a deque of positions, which callers read and write directly.
 */
package com.alibaba.horror.state;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class PlayerHorrorState {
    public Vec3 lastPos;
    public double walkDistance = 0;
    public double soundCounter = 0;
    public double lightningCounter = 0;
    public boolean alibabaSpawned = false;
    public boolean alibabaGone = false;
    public UUID alibabaEntityId;
    public double chaseCycleDistance = 0;
    public int chaseStage = 0;
    public int chaseTicks = 0;
    public boolean waitingForLookBack = false;
    public int herobrineLookTicks = 0;
    public BlockPos herobrinePos;
    public int footstepTicks = 0;
    public double gameWalkDistance = 0;
    public boolean bookEventTriggered = false;
    public boolean bookDelivered = false;
    public boolean watcherUnlocked = false;
    public UUID watcherHerobrineId;
    /**
     * Starts at -1, not 0, unlike the other tick counters.
     */
    public int watcherRespawnTicks = -1;
    public final Deque<Vec3> trail = new ArrayDeque<>();

    /**
     * Clears only the look-back flag, look ticks, Herobrine position, footstep ticks and chase
     * ticks; distances, chaseStage, spawn and book flags, UUIDs, watcher fields and trail keep
     * their values.
     */
    public void resetTransient() {
        waitingForLookBack = false;
        herobrineLookTicks = 0;
        herobrinePos = null;
        footstepTicks = 0;
        chaseTicks = 0;
    }
}
