// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;

public class CompoundTag extends LinkedHashMap<String, Object> implements Tag {
    /**
     * Stores raw values, where the game wraps them in tags.
     */
    public void m_128379_(String key, boolean value) {
        put(key, value);
    }

    public boolean m_128471_(String key) {
        return Boolean.TRUE.equals(get(key));
    }

    public void m_128359_(String key, String value) {
        put(key, value);
    }

    public void m_128365_(String key, Tag tag) {
        put(key, tag);
    }
}
