// Stand-in for Kawa's gnu.lists.Consumer: takes the values a call writes (stubs/, Kawa subset).
package gnu.lists;

public interface Consumer {
  void writeObject(Object value);
}
