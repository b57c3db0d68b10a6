// Stand-in for the Bukkit API: registers @EventHandler methods and calls them by priority.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.bukkit.Server;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Server server;
    private final List<Handler> handlers = new ArrayList<Handler>();

    public PluginManager(Server server) {
        this.server = server;
    }

    /**
     * The plugin argument is ignored; Bukkit keeps handlers per plugin and rejects a plugin that
     * is not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<String> seen = new HashSet<String>();
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                EventHandler h = m.getAnnotation(EventHandler.class);
                if (h == null || m.getParameterTypes().length != 1 || m.isBridge()
                        || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    continue;
                }
                String key = m.getName() + Arrays.toString(m.getParameterTypes());
                if (!seen.add(key) && !Modifier.isPrivate(m.getModifiers())) {
                    continue; // overridden in a subclass, already registered there
                }
                m.setAccessible(true);
                handlers.add(new Handler(listener, m, h));
            }
        }
    }

    public void unregisterEvents(Listener listener) {
        for (int i = handlers.size() - 1; i >= 0; i--) {
            if (handlers.get(i).listener == listener) {
                handlers.remove(i);
            }
        }
    }

    public void callEvent(Event event) {
        List<Handler> list = new ArrayList<Handler>(handlers);
        list.sort(new Comparator<Handler>() {
            @Override
            public int compare(Handler a, Handler b) {
                return a.annotation.priority().compareTo(b.annotation.priority());
            }
        });
        for (Handler h : list) {
            // Any handler whose parameter type is a supertype of the event receives it here;
            // Bukkit instead requires each listened event class to declare its own handler list.
            if (!h.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            if (h.annotation.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                h.method.invoke(h.listener, event);
            } catch (InvocationTargetException e) {
                server.printStackTrace(e.getCause());
            } catch (Exception e) {
                server.printStackTrace(e);
            }
        }
    }

    private static final class Handler {
        final Listener listener;
        final Method method;
        final EventHandler annotation;

        Handler(Listener listener, Method method, EventHandler annotation) {
            this.listener = listener;
            this.method = method;
            this.annotation = annotation;
        }
    }
}
