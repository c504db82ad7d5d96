// Stand-in for Kawa's gnu.lists.VoidConsumer: drops what it is given (stubs/, Kawa subset).
package gnu.lists;

public class VoidConsumer implements Consumer {
  public static final VoidConsumer instance = new VoidConsumer();

  @Override
  public void writeObject(final Object value) {
  }
}
