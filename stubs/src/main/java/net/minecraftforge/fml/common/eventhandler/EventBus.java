// Stand-in for Forge/FML 1.12.2 (not Forge): only what the oneblock mod uses.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** Calls @SubscribeEvent methods by parameter type; a Class registers its static methods, an object its instance ones. */
public class EventBus {
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Object, Boolean> registered = Collections.synchronizedMap(new IdentityHashMap<Object, Boolean>());

    public void register(Object target) {
        if (registered.put(target, Boolean.TRUE) != null) {
            return;
        }
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        List<String> seen = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = statics ? null : c.getSuperclass()) {
            // Annotated methods of any access are registered here, whereas Forge finds handlers
            // only among public methods.
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) != statics || m.isBridge()) {
                    continue;
                }
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
                }
                String sig = m.getName() + m.getParameterTypes()[0].getName();
                if (seen.contains(sig)) {
                    continue;
                }
                seen.add(sig);
                m.setAccessible(true);
                add(new Listener(statics ? null : target, m, sub));
            }
        }
    }

    /** Stand-in only: drops every listener (the launcher's re-boot in one JVM). */
    public synchronized void reset() {
        listeners.clear();
        registered.clear();
    }

    private synchronized void add(Listener l) {
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority.ordinal() <= l.priority.ordinal()) {
            i++;
        }
        listeners.add(i, l);
    }

    /** Returns true when the event was canceled. */
    public boolean post(Event event) {
        List<Listener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (Listener l : copy) {
            if (!l.eventType.isInstance(event)) {
                continue;
            }
            if (l.generic != null && (!(event instanceof GenericEvent) || ((GenericEvent<?>) event).getGenericType() != l.generic)) {
                continue;
            }
            if (event.isCanceled() && !l.receiveCanceled) {
                continue;
            }
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                if (t instanceof Error) {
                    throw (Error) t;
                }
                throw new RuntimeException(t);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }

    private static final class Listener {
        final Object target;
        final Method method;
        final Class<?> eventType;
        final Class<?> generic;
        final EventPriority priority;
        final boolean receiveCanceled;

        Listener(Object target, Method method, SubscribeEvent sub) {
            this.target = target;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.priority = sub.priority();
            this.receiveCanceled = sub.receiveCanceled();
            Class<?> g = null;
            Type p = method.getGenericParameterTypes()[0];
            if (GenericEvent.class.isAssignableFrom(eventType) && p instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) p).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    g = (Class<?>) arg;
                }
            }
            this.generic = g;
        }
    }
}
