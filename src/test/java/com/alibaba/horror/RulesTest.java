/*
 * Checks the conditions the scripted scares rest on: which movement counts as walking, how a
 * pending scare holds back the next, the looking-back timer, the growing gaps between chases, and
 * the book's wait for a free slot.
 */
package com.alibaba.horror;

import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.horror.network.ModNetwork;

import java.util.*;

import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The rules the jobs rest on. */
class RulesTest extends Play {
    @Test
    void teleportsSprintingAndStepsInTheAirAreNoWalk() {
        // Of 263 blocks moved only 250 count: 5 sprinting, 5 in the air and a 4-block jump in one
        // tick are ignored, so the follower stays until the last 1 block walked.
        walk(249);
        player.sprinting = true;
        walk(5);
        player.sprinting = false;
        player.onGround = false;
        walk(5);
        player.onGround = true;
        player.m_6034_(player.x, player.y, player.z + 4);
        ticks(1);
        assertEquals(1, named("alibababa").size());
        walk(1);
        assertTrue(named("alibababa").isEmpty());
    }

    @Test
    void signWaitsWhileTheLookBackScareIsPending() {
        // At 880 only the 560 sign exists, because the one due at 870 waits while the look-back
        // scare is pending. It appears on the tick after 20 ticks of looking back.
        walk(880);
        assertEquals(1, signs());
        player.m_146922_(180);
        ticks(20);
        assertEquals(1, signs());
        ticks(1);
        assertEquals(2, signs());
    }

    @Test
    void lookingAwayRestartsTheTwentyTicks() {
        // Ten ticks of looking, then one tick away, resets the count, so a further 19 ticks send
        // nothing and the 20th does.
        walk(560);
        int sent = ModNetwork.CHANNEL.sent.size();
        player.m_146922_(180);
        ticks(10);
        player.m_146922_(0);
        ticks(1);
        player.m_146922_(180);
        ticks(19);
        assertEquals(sent, ModNetwork.CHANNEL.sent.size());
        ticks(1);
        assertEquals(sent + 1, ModNetwork.CHANNEL.sent.size());
    }

    @Test
    void chaseDistancesCycleBackTo500() {
        // Each gap is measured from where the previous chase began waiting; the 600 idle ticks let
        // that chase end first.
        walk(250);
        List<Double> gaps = new ArrayList<>();
        for (int chase = 0; chase < 5; chase++) {
            double from = player.z;
            int effects = player.effects.size();
            while (player.effects.size() == effects) {
                walk(0.5);
            }
            gaps.add(player.z - from);
            ticks(600);
        }
        assertEquals(List.of(500.0, 800.0, 1000.0, 2000.0, 500.0), gaps);
    }

    @Test
    void noNewChaseWhileOneRuns() {
        // Walking 1497.5 blocks in 599 ticks adds no second effect while the chase runs; the 600th
        // tick starts the next.
        walk(750);
        for (int i = 0; i < 599; i++) {
            player.m_6034_(player.x, player.y, player.z + 2.5);
            ticks(1);
        }
        assertEquals(1, player.effects.size());
        ticks(1);
        assertEquals(2, player.effects.size());
    }

    @Test
    void fullInventoryHoldsTheBookUntilASlotFrees() {
        // Every slot holds the same stone stack object, so any tag in a slot would have to come
        // from the book.
        Arrays.fill(player.inventory.items, new ItemStack(new Item("minecraft:stone")));
        walk(1000);
        ticks(1);
        assertTrue(Arrays.stream(player.inventory.items).allMatch(s -> s.tag == null));
        player.inventory.items[7] = ItemStack.EMPTY;
        ticks(1);
        assertEquals("Herobrine", player.inventory.items[7].tag.get("author"));
    }

    /**
     * Counts block entities in the player's x column; x is a whole multiple of 10000, so the cast
     * is exact.
     */
    private long signs() {
        return Host.LEVEL.blockEntities.keySet().stream().filter(p -> p.x() == (int) player.x).count();
    }
}
