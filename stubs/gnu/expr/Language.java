// Stand-in for Kawa's gnu.expr.Language: the default language, which nothing here reads, so setting
// it keeps nothing (stubs/, Kawa subset).
package gnu.expr;

public abstract class Language {
  public static void setDefaults(final Language language) {
  }
}
