// Stand-in for Forge's RenderGuiOverlayEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
    /**
     * Has no overlay id, where Forge's event names the overlay drawn.
     */
    public static class Post extends RenderGuiOverlayEvent {
        private final GuiGraphics graphics = new GuiGraphics();

        public GuiGraphics getGuiGraphics() {
            return graphics;
        }
    }
}
