// Stand-in for Minecraft's EntityRendererProvider: its renderer draws one entity a call.
package net.minecraft.client.renderer.entity;

import java.util.function.Consumer;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    Consumer<T> create(Context context);

    class Context {
    }
}
