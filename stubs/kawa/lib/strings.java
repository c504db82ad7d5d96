// Stand-in for Kawa's kawa.lib.strings: string-append, as a method and as a procedure of any
// number of arguments (stubs/, Kawa subset).
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;

public class strings extends ModuleBody {
  /** -4096: no fewest, no most number of arguments. */
  public static final ModuleMethod string$Mnappend = new ModuleMethod(new strings(), 1, "string-append", -4096);

  public static FString stringAppend(final Object... args) {
    final StringBuilder joined = new StringBuilder();
    for (final Object arg : args) {
      joined.append((CharSequence) arg);
    }
    return new FString(joined.toString());
  }

  @Override
  public Object applyN(final ModuleMethod proc, final Object[] args) throws Throwable {
    return proc.selector == 1 ? stringAppend(args) : super.applyN(proc, args);
  }
}
