// Stand-in for Kawa's gnu.kawa.functions.IsEqual: equal? (stubs/, Kawa subset).
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual {
  public static boolean apply(final Object a, final Object b) {
    // Pairs have no equals of their own, so two lists with the same elements compare unequal here,
    // unlike Kawa's equal?, which compares lists element by element.
    return Objects.equals(a, b);
  }
}
