// Stand-in for Kawa's kawa.standard.require: finds a module's one instance (stubs/, Kawa subset).
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
  public static synchronized Object find(final String className) {
    Object module = ModuleInfo.registered(className);
    if (module == null) {
      try {
        module = Class.forName(className).getDeclaredConstructor().newInstance();
      } catch (final ReflectiveOperationException e) {
        throw new IllegalStateException("cannot load module " + className, e);
      }
      ModuleInfo.register(module);
    }
    return module;
  }
}
