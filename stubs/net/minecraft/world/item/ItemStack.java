// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    public final Item item;
    public CompoundTag tag;

    public ItemStack(Item item) {
        this.item = item;
    }

    /**
     * Empty only for a null item; no count is kept.
     */
    public boolean m_41619_() {
        return item == null;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }
}
