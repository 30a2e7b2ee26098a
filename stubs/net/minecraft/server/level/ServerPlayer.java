// Stand-in for Minecraft's ServerPlayer: what reaches the player is kept and shown.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.phys.Vec3;
import standin.Host;

public class ServerPlayer extends LivingEntity {
    private static final EntityType<ServerPlayer> TYPE = EntityType.Builder.<ServerPlayer>m_20704_(null, MobCategory.MISC).m_20712_("minecraft:player");
    public final String name;
    public final Inventory inventory = new Inventory(this);
    public final List<String> chat = new ArrayList<>();
    public final List<String> actionBar = new ArrayList<>();

    public ServerPlayer(ServerLevel level, String name) {
        super(TYPE, level);
        this.name = name;
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) level;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public void m_213846_(Component message) {
        m_5661_(message, false);
    }

    /**
     * Records and prints the text, where the game sends it to the client as a packet.
     */
    public void m_5661_(Component message, boolean onActionBar) {
        (onActionBar ? actionBar : chat).add(message.text());
        Host.show((onActionBar ? "action bar: " : "chat: ") + message.text());
    }

    @Override
    public Vec3 m_146892_() {
        return new Vec3(x, y + 1.62, z);
    }

    @Override
    public String toString() {
        return name;
    }
}
