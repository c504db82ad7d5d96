// Stand-in for Kawa's gnu.expr.Language: the default language (stubs/, Kawa subset).
package gnu.expr;

public abstract class Language {
  private static Language defaultLanguage;

  public static void setDefaults(final Language language) {
    defaultLanguage = language;
  }
}
