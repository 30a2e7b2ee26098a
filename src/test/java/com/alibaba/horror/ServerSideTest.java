/*
 * Loads the mod as a dedicated server and checks that the join message still arrives after 41
 * ticks. Triggering the jumpscare and posting an overlay event must then draw nothing, and no
 * renderer may be registered.
 */
package com.alibaba.horror;

import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.horror.client.ClientJumpscare;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;
import standin.Host;

/** Job 1 on a dedicated server, in a JVM of its own: the game runs, the client's parts stay out. */
class ServerSideTest {
    @Test
    void dedicatedServerRunsTheGameWithoutClientListeners() throws Exception {
        Host.load(Dist.DEDICATED_SERVER);
        ServerPlayer player = new ServerPlayer(Host.LEVEL, "S");
        Host.login(player);
        // Ticks only, with no frames, since a dedicated server has no client frame.
        for (int i = 0; i < 41; i++) {
            Host.tick();
        }
        assertEquals(1, player.chat.size());
        // Called directly; without client listeners it must leave DRAWN empty.
        ClientJumpscare.trigger();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post());
        assertTrue(GuiGraphics.DRAWN.isEmpty());
        assertTrue(Minecraft.m_91087_().renderers.isEmpty());
    }
}
