// Stand-in for Kawa's gnu.expr.ModuleInfo: records module instances by class (stubs/, Kawa subset).
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
  private static final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();

  public static void register(final Object module) {
    instances.put(module.getClass().getName(), module);
  }

  /** The instance recorded for the class of that name, or null. */
  public static Object registered(final String className) {
    return instances.get(className);
  }
}
