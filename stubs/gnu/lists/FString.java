// Stand-in for Kawa's gnu.lists.FString: a Scheme string (stubs/, Kawa subset).
package gnu.lists;

public class FString implements CharSequence {
  /**
   * The text is fixed, unlike Kawa's FString, which is a mutable string.
   */
  private final String text;

  public FString(final String text) {
    this.text = text;
  }

  @Override
  public int length() {
    return text.length();
  }

  @Override
  public char charAt(final int index) {
    return text.charAt(index);
  }

  @Override
  public CharSequence subSequence(final int start, final int end) {
    return new FString(text.substring(start, end));
  }

  @Override
  public String toString() {
    return text;
  }
}
