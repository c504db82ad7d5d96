// Stand-in for Kawa's gnu.mapping.WrongType: an argument of the wrong type (stubs/, Kawa subset).
package gnu.mapping;

public class WrongType extends RuntimeException {
  public WrongType(final ClassCastException cause, final String procedure, final int argument, final Object value) {
    super("Argument #" + argument + " (" + value + ") to '" + procedure + "' has wrong type", cause);
  }
}
