// Stand-in for Kawa's gnu.lists.PairWithPosition: a pair made with its source position, which
// nothing here reads, so it is not kept (stubs/, Kawa subset).
package gnu.lists;

public class PairWithPosition extends Pair {
  private PairWithPosition(final Object car, final Object cdr) {
    super(car, cdr);
  }

  public static PairWithPosition make(final Object car, final Object cdr, final String fileName, final int position) {
    return new PairWithPosition(car, cdr);
  }
}
