// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.network.*;
import standin.Host;

public class SimpleChannel {
    public final List<Object> sent = new ArrayList<>();
    private final Map<Class<?>, Consumer<Object>> receivers = new HashMap<>();
    private final Supplier<String> version;
    private final Predicate<String> clientAccepts, serverAccepts;

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.version = version;
        this.clientAccepts = clientAccepts;
        this.serverAccepts = serverAccepts;
    }

    /**
     * The id is ignored and receivers are keyed by message class, so registering a class again
     * replaces its handler; Forge keys messages by the id.
     */
    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        receivers.put(type, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buf);
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(decoder.apply(buf), () -> context);
        });
    }

    /** The target's client gets the message when it runs in this JVM, as in single player. */
    public void send(PacketDistributor.PacketTarget target, Object message) {
        Consumer<Object> receiver = receivers.get(message.getClass());
        if (receiver == null || !clientAccepts.test(version.get()) || !serverAccepts.test(version.get())) {
            throw new IllegalStateException("can't send " + message.getClass().getName());
        }
        sent.add(message);
        Host.show("packet " + message.getClass().getSimpleName() + " sent to " + target.player());
        // The target does not route the message: the handler runs only when Host.side is CLIENT,
        // and on a dedicated server it never runs.
        if (Host.side == Dist.CLIENT) {
            receiver.accept(message);
        }
    }
}
