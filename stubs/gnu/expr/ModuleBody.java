// Stand-in for Kawa's gnu.expr.ModuleBody: a module whose ModuleMethods it matches and runs by
// selector; these defaults refuse any selector that a subclass doesn't know (stubs/, Kawa subset).
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
  /**
   * Kawa's matchN defaults report a mismatch as a negative code; these throw instead.
   */
  public int match0(final ModuleMethod proc, final CallContext ctx) {
    throw refuse(proc, 0);
  }

  public int match1(final ModuleMethod proc, final Object arg1, final CallContext ctx) {
    throw refuse(proc, 1);
  }

  public int match2(final ModuleMethod proc, final Object arg1, final Object arg2, final CallContext ctx) {
    throw refuse(proc, 2);
  }

  public int match4(final ModuleMethod proc, final Object arg1, final Object arg2, final Object arg3, final Object arg4, final CallContext ctx) {
    throw refuse(proc, 4);
  }

  public Object apply0(final ModuleMethod proc) throws Throwable {
    throw refuse(proc, 0);
  }

  public Object apply1(final ModuleMethod proc, final Object arg1) throws Throwable {
    throw refuse(proc, 1);
  }

  public Object apply2(final ModuleMethod proc, final Object arg1, final Object arg2) throws Throwable {
    throw refuse(proc, 2);
  }

  public Object apply4(final ModuleMethod proc, final Object arg1, final Object arg2, final Object arg3, final Object arg4) throws Throwable {
    throw refuse(proc, 4);
  }

  public Object applyN(final ModuleMethod proc, final Object[] args) throws Throwable {
    switch (args.length) {
      case 0:
        return apply0(proc);
      case 1:
        return apply1(proc, args[0]);
      case 2:
        return apply2(proc, args[0], args[1]);
      case 4:
        return apply4(proc, args[0], args[1], args[2], args[3]);
      default:
        throw refuse(proc, args.length);
    }
  }

  private static IllegalArgumentException refuse(final ModuleMethod proc, final int count) {
    return new IllegalArgumentException("call of " + proc + " with " + count + " argument(s) does not match it");
  }

  /**
   * Kawa's runCleanup also finishes the pending call when error is null and wraps checked errors;
   * this stub rethrows them unwrapped.
   */
  public static void runCleanup(final CallContext ctx, final Throwable error, final Consumer consumer) {
    ctx.consumer = consumer;
    if (error != null) {
      ModuleBody.<RuntimeException>rethrow(error);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void rethrow(final Throwable error) throws T {
    throw (T) error;
  }
}
