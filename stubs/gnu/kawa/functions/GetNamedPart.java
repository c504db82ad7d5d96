// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart: an object's public method by name, as a
// procedure (stubs/, Kawa subset).
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
  /** Applied to an object and a method name, gives a procedure that calls that method. */
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object applyN(final Object[] args) {
      final Object target = args[0];
      final String name = args[1].toString();
      // Only public methods are looked up, unlike Kawa, whose named parts also include fields.
      for (final Method method : target.getClass().getMethods()) {
        if (method.getName().equals(name)) {
          return new MethodCall(target, name);
        }
      }
      throw new IllegalArgumentException("no part '" + name + "' in " + target.getClass().getName());
    }
  };

  private static final class MethodCall extends Procedure {
    private final Object target;
    private final String name;

    MethodCall(final Object target, final String name) {
      this.target = target;
      this.name = name;
    }

    @Override
    public Object applyN(final Object[] args) throws Throwable {
      for (final Method method : target.getClass().getMethods()) {
        if (method.getName().equals(name) && method.getParameterCount() == args.length) {
          final Class<?>[] types = method.getParameterTypes();
          final Object[] converted = args.clone();
          for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Number && types[i] == int.class) {
              converted[i] = ((Number) args[i]).intValue();
            }
          }
          try {
            return method.invoke(target, converted);
          } catch (final InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new IllegalArgumentException(name + " of " + target.getClass().getName() + " takes no " + args.length + " argument(s)");
    }
  }
}
