// Stand-in for Forge's MinecraftForge and its event bus.
package net.minecraftforge.common;

import java.lang.reflect.*;
import java.util.*;
import net.minecraftforge.eventbus.api.*;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final List<Map.Entry<Object, Method>> listeners = new ArrayList<>();

        public void register(Object target) {
            boolean isClass = target instanceof Class;
            for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                    listeners.add(Map.entry(target, method));
                }
            }
        }

        public boolean post(Object event) {
            // Listeners run in registration order, even after a cancel. Forge orders them by
            // priority and skips canceled events by default.
            for (Map.Entry<Object, Method> listener : listeners) {
                if (listener.getValue().getParameterTypes()[0].isInstance(event)) {
                    try {
                        listener.getValue().invoke(listener.getKey(), event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            return event instanceof Event cancelable && cancelable.isCanceled();
        }
    }
}
