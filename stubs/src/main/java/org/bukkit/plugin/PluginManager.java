// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Calls the @EventHandler methods of registered listeners, by priority, then in registration order. */
public class PluginManager {
	private final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are found, and the plugin is ignored; Bukkit also registers
		// non-public declared handlers.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterCount() == 1) {
				handlers.add(new Handler(listener, method, annotation.priority()));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.priority));
	}

	/** A handler that throws is reported, and the others still run. */
	public void callEvent(Event event) {
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException e) {
					System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to "
							+ handler.listener.getClass().getName() + "." + handler.method.getName() + ": " + e.getCause());
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	private static class Handler {
		final Listener listener;
		final Method method;
		final EventPriority priority;

		Handler(Listener listener, Method method, EventPriority priority) {
			this.listener = listener;
			this.method = method;
			this.priority = priority;
		}
	}
}
