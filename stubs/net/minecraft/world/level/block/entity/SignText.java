// Stand-in for Minecraft's SignText: four lines; setMessage returns a changed copy.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;

public record SignText(String... lines) {
    public SignText m_276913_(int line, Component c) {
        String[] changed = lines.clone();
        changed[line] = c.text();
        return new SignText(changed);
    }
}
