// Stand-in for Kawa's gnu.kawa.reflect.SlotGet: field, reading a public field named by a symbol
// (stubs/, Kawa subset).
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotGet {
  public static final Procedure field = new Procedure() {
    @Override
    public Object applyN(final Object[] args) throws Throwable {
      // Only a public field is read, unlike Kawa's field, which also falls back to a getter
      // method.
      return args[0].getClass().getField(args[1].toString()).get(args[0]);
    }
  };
}
