// Stand-in for Kawa's gnu.lists.LList: Scheme lists, LList.Empty being the empty one
// (stubs/, Kawa subset).
package gnu.lists;

public class LList {
  public static final LList Empty = new LList();

  public static Pair list1(final Object x1) {
    return new Pair(x1, Empty);
  }

  public static Pair list2(final Object x1, final Object x2) {
    return new Pair(x1, list1(x2));
  }

  public static Pair list4(final Object x1, final Object x2, final Object x3, final Object x4) {
    return new Pair(x1, new Pair(x2, list2(x3, x4)));
  }

  public static LList makeList(final Object[] values, final int start) {
    LList list = Empty;
    for (int i = values.length; --i >= start; ) {
      list = new Pair(values[i], list);
    }
    return list;
  }

  public static LList reverseInPlace(final Object list) {
    LList reversed = Empty;
    Object rest = list;
    while (rest != Empty) {
      final Pair pair = (Pair) rest;
      rest = pair.cdr;
      pair.cdr = reversed;
      reversed = pair;
    }
    return reversed;
  }
}
