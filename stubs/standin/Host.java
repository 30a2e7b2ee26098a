// The stand-in host's driver, not Forge's code: it loads the mod as Forge does, logs players in and
// out, runs server ticks and client frames, and prints what a player would see.
package standin;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import java.util.regex.*;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class Host {
    /** CLIENT is single player, its client in this JVM; null until the mod is loaded. */
    public static Dist side;
    public static final ServerLevel LEVEL = new ServerLevel();
    public static final IEventBus MOD_BUS = new IEventBus();
    private static final List<ServerPlayer> PLAYERS = new ArrayList<>();

    private Host() {
    }

    public static void show(String line) {
        System.out.println(line);
    }

    /** Loads the mod that META-INF/mods.toml names, once per JVM, as Forge does on that side. */
    public static synchronized void load(Dist dist) throws Exception {
        if (side != null) {
            return;
        }
        side = dist;
        URL toml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
        Matcher id = Pattern.compile("modId\\s*=\\s*\"(.+)\"").matcher(new String(toml.openStream().readAllBytes()));
        String modId = id.find() ? id.group(1) : null;
        Path root = Path.of(toml.toURI()).resolve("../..").normalize();
        for (Path f : Files.walk(root).filter(p -> p.toString().endsWith(".class")).toList()) {
            Class<?> c = Class.forName(root.relativize(f).toString().replace('/', '.').replace(".class", ""), false, Host.class.getClassLoader());
            Mod mod = c.getAnnotation(Mod.class);
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (mod != null && mod.value().equals(modId)) {
                FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(MOD_BUS);
                c.getConstructor().newInstance();
            } else if (sub != null && sub.modid().equals(modId) && Arrays.asList(sub.value()).contains(dist)) {
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        MOD_BUS.post(new EntityAttributeCreationEvent());
        if (dist == Dist.CLIENT) {
            MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers());
        }
        show("loaded mod " + modId + " on " + dist);
    }

    public static void login(ServerPlayer player) {
        PLAYERS.add(player);
        LEVEL.entities.put(player.uuid, player);
        show(player + " logged in at " + player.m_20182_());
        if (side == Dist.CLIENT) {
            Minecraft mc = Minecraft.m_91087_();
            mc.f_91073_ = LEVEL;
            mc.f_91074_ = player;
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public static void logout(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        PLAYERS.remove(player);
        LEVEL.entities.remove(player.uuid);
        show(player + " logged out");
    }

    /** Entities move by their motion and hurt timers count down, then each player ticks. */
    public static void tick() {
        for (Entity e : List.copyOf(LEVEL.entities.values())) {
            if (!(e instanceof ServerPlayer)) {
                e.m_20219_(e.m_20182_().m_82549_(e.motion));
            }
            e.f_19802_ = Math.max(0, e.f_19802_ - 1);
        }
        for (ServerPlayer p : List.copyOf(PLAYERS)) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
    }

    /** In a game: each entity by its type's renderer, the game's own types drawn by the game, then the GUI overlay. */
    @SuppressWarnings("unchecked")
    public static void frame() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) {
            return;
        }
        for (Entity e : List.copyOf(mc.f_91073_.entities.values())) {
            Consumer<Entity> renderer = (Consumer<Entity>) mc.renderers.get(e.type);
            if (renderer == null && !e.type.id.startsWith("minecraft:")) {
                throw new IllegalStateException("no renderer for " + e.type.id);
            } else if (renderer != null) {
                renderer.accept(e);
            }
        }
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post());
    }
}
