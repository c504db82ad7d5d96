// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module's matchN and applyN run by
// selector (stubs/, Kawa subset).
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

public class ModuleMethod extends Procedure {
  /** matchN's answer when argument k has the wrong type is this, or'ed with k. */
  private static final int WRONG_TYPE = -786432;

  final ModuleBody module;
  public final int selector;
  private final Object name;
  /** The fewest arguments in the low 12 bits, the most (-1 for any) above them. */
  private final int numArgs;

  public ModuleMethod(final ModuleBody module, final int selector, final Object name, final int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  /** Properties such as the source location are read by nothing here, so none is kept. */
  public void setProperty(final String key, final Object value) {
  }

  @Override
  public Object applyN(final Object[] args) throws Throwable {
    if (numArgs >> 12 < 0) {
      return module.applyN(this, args);
    }
    final CallContext ctx = CallContext.getInstance();
    final int match;
    switch (args.length) {
      case 0:
        match = module.match0(this, ctx);
        break;
      case 1:
        match = module.match1(this, args[0], ctx);
        break;
      case 2:
        match = module.match2(this, args[0], args[1], ctx);
        break;
      case 4:
        match = module.match4(this, args[0], args[1], args[2], args[3], ctx);
        break;
      default:
        match = 0;
    }
    if (match != 0) {
      final int argument = match - WRONG_TYPE;
      throw new WrongType(null, toString(), argument, args[argument - 1]);
    }
    return module.applyN(this, args);
  }

  @Override
  public String toString() {
    return String.valueOf(name);
  }
}
