// Stand-in for Minecraft's Items: the one the mod gives.
package net.minecraft.world.item;

public interface Items {
    Item f_42615_ = new Item("minecraft:written_book");
}
