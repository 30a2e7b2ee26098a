// Stand-in for Minecraft's ZombieRenderer.
package net.minecraft.client.renderer.entity;

import java.util.function.Consumer;
import net.minecraft.world.entity.monster.Zombie;

public class ZombieRenderer implements Consumer<Zombie> {
    public ZombieRenderer(EntityRendererProvider.Context context) {
    }

    @Override
    public void accept(Zombie zombie) {
        // No screen here: that a zombie has a renderer is what counts.
    }
}
