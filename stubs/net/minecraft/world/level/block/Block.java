// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public record Block(String id) {
    /**
     * A new state on each call, equal as a record to the others.
     */
    public BlockState m_49966_() {
        return new BlockState(this);
    }
}
