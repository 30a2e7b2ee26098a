// Stand-in for Forge's IEventBus: a class in the stand-in, as nothing else implements it.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.*;

public class IEventBus {
    private final List<Method> listeners = new ArrayList<>();

    /** A class registers its static @SubscribeEvent methods. */
    public void register(Object target) {
        // Only a Class works; Forge also accepts instances' non-static listeners.
        for (Method m : ((Class<?>) target).getDeclaredMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())) {
                listeners.add(m);
            }
        }
    }

    /** Calls each subscriber whose parameter type takes the event. */
    public void post(Event event) {
        for (Method m : List.copyOf(listeners)) {
            if (m.getParameterTypes()[0].isInstance(event)) {
                try {
                    m.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
    }
}
