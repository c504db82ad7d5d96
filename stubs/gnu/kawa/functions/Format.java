// Stand-in for Kawa's gnu.kawa.functions.Format: ~A directives only (stubs/, Kawa subset).
package gnu.kawa.functions;

public class Format {
  /** Puts each argument's display form in place of each ~A in turn. */
  public static String formatToString(final int column, final Object format, final Object... args) {
    // The column is ignored and only ~A is replaced, unlike Kawa's Format, which handles the full
    // set of directives such as ~S and ~D.
    final String[] parts = format.toString().split("~A", -1);
    final StringBuilder text = new StringBuilder(parts[0]);
    for (int i = 1; i < parts.length; i++) {
      text.append(args[i - 1]).append(parts[i]);
    }
    return text.toString();
  }
}
