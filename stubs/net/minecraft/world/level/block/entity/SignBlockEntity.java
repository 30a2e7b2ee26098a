// Stand-in for Minecraft's SignBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import standin.Host;

public class SignBlockEntity extends BlockEntity {
    public SignText front = new SignText("", "", "", "");

    public SignBlockEntity(BlockPos pos) {
        super(pos);
    }

    public SignText m_277142_() {
        return front;
    }

    /**
     * Back text is dropped; only front text is kept.
     */
    public boolean m_276956_(SignText text, boolean isFront) {
        front = isFront ? text : front;
        Host.show("sign at " + pos + " reads: " + String.join(" / ", front.lines()));
        return true;
    }
}
