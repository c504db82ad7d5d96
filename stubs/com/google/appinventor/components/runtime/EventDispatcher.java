// Stand-in for the component runtime's EventDispatcher: hands each event to the dispatchers
// registered for it, then to the component's form as a generic event (stubs/, component runtime).
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventDispatcher {
  private record Delegation(HandlesEventDispatching dispatcher, String componentName) {}

  /**
   * Keyed by event name across all forms, so every registered dispatcher is asked; the runtime
   * keeps a registry per dispatch delegate and asks only the component's own.
   */
  private static final Map<String, Set<Delegation>> delegations = new HashMap<>();

  public static synchronized void registerEventForDelegation(final HandlesEventDispatching dispatcher, final String componentName, final String eventName) {
    delegations.computeIfAbsent(eventName, name -> new LinkedHashSet<>()).add(new Delegation(dispatcher, componentName));
  }

  public static synchronized void unregisterEventForDelegation(final HandlesEventDispatching dispatcher, final String componentName, final String eventName) {
    final Set<Delegation> registered = delegations.get(eventName);
    if (registered != null) {
      registered.remove(new Delegation(dispatcher, componentName));
    }
  }

  public static String makeFullEventName(final String componentName, final String eventName) {
    return componentName + "$" + eventName;
  }

  /** Gives whether a registered dispatcher handled the event. */
  public static boolean dispatchEvent(final Component component, final String eventName, final Object... args) {
    final ArrayList<Delegation> registered;
    synchronized (EventDispatcher.class) {
      registered = new ArrayList<>(delegations.getOrDefault(eventName, Set.of()));
    }
    boolean handled = false;
    for (final Delegation delegation : registered) {
      handled |= delegation.dispatcher().dispatchEvent(component, delegation.componentName(), eventName, args);
    }
    component.getDispatchDelegate().dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
