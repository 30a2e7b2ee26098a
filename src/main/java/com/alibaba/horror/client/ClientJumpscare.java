package com.alibaba.horror.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only subscriber, so Minecraft.m_91087_() and the overlay event are never touched on a
 * dedicated server.
 */
@Mod.EventBusSubscriber(modid = "alibaba", value = Dist.CLIENT)
public final class ClientJumpscare {
    /**
     * Counts overlay render calls, not game ticks, so the image lasts 20 frames and its duration
     * depends on frame rate.
     */
    private static int framesLeft = 0;
    private static final ResourceLocation TEX = new ResourceLocation("alibaba", "textures/gui/herobrine_jumpscare.png");

    public static void trigger() {
        // 오버레이 렌더 호출마다 1씩 감소
        framesLeft = 20;
        // 소리(리소스 없이도 바닐라 사운드로 출력)
        Minecraft mc = Minecraft.m_91087_();
        // The sound plays only when both the level and the local player exist; framesLeft is set
        // either way.
        if (mc.f_91073_ != null && mc.f_91074_ != null) {
            mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(),
                    SoundEvents.f_11894_, SoundSource.MASTER, 1.0f, 0.65f, false);
        }
    }

    @SubscribeEvent
    public static void onOverlay(RenderGuiOverlayEvent.Post e) {
        // Nothing is drawn until trigger() sets a positive count.
        if (framesLeft <= 0) return;

        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics g = e.getGuiGraphics();
        // Window sizes are queried every frame, so the image follows resizes while it is shown.
        int w = mc.m_91268_().m_85445_();
        int h = mc.m_91268_().m_85446_();

        // 텍스처 전체를 화면 전체에 한 번 매핑합니다.
        g.m_280163_(TEX, 0, 0, 0, 0, w, h, w, h);

        // Decrements once per post-overlay render call, so trigger() calls that repeat just
        // restart the count at 20.
        framesLeft--;
    }

    private ClientJumpscare() {}
}
