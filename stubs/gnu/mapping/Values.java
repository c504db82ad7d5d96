// Stand-in for Kawa's gnu.mapping.Values: the empty result and writing results to a consumer
// (stubs/, Kawa subset).
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
  public static final Values empty = new Values();

  public static void writeValues(final Object value, final Consumer out) {
    // A Values is written as one object, unlike Kawa, which writes each of its values in turn.
    if (value != empty) {
      out.writeObject(value);
    }
  }
}
