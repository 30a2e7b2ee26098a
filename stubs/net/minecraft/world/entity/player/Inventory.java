// Stand-in for Minecraft's Inventory: the 36 hotbar and main slots.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import standin.Host;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    private final Entity player;

    public Inventory(Entity player) {
        this.player = player;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    /**
     * Indexes past 35 throw here, where Minecraft's Inventory also reaches armour and offhand
     * slots.
     */
    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
        Host.show("item " + stack.item.id() + " " + stack.tag + " in slot " + slot + " of " + player);
    }

    public void m_6596_() {
        // Nothing to sync here.
    }
}
