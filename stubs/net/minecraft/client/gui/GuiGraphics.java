// Stand-in for Minecraft's GuiGraphics: a blit reads its texture.
package net.minecraft.client.gui;

import java.io.InputStream;
import java.util.*;
import javax.imageio.ImageIO;
import net.minecraft.resources.ResourceLocation;
import standin.Host;

public class GuiGraphics {
    public static final List<ResourceLocation> DRAWN = new ArrayList<>();

    public void m_280163_(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        String file = "assets/" + tex.namespace() + "/" + tex.path();
        try (InputStream in = GuiGraphics.class.getClassLoader().getResourceAsStream(file)) {
            // This stub throws on a missing or unreadable texture file, where the game draws a
            // placeholder.
            if (in == null || ImageIO.read(in) == null) {
                throw new IllegalStateException("missing or not an image: " + file);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        DRAWN.add(tex);
        Host.show("drawn " + tex + " at " + x + "," + y + " size " + w + "x" + h);
    }
}
