// Stand-in for Kawa's gnu.mapping.Environment: a named table of symbols to values
// (stubs/, Kawa subset).
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

public class Environment {
  private final String name;
  private final Map<Symbol, Object> bindings = new HashMap<>();

  private Environment(final String name) {
    this.name = name;
  }

  public static Environment make(final String name) {
    return new Environment(name);
  }

  public boolean isBound(final Symbol symbol) {
    return bindings.containsKey(symbol);
  }

  public Object get(final Symbol symbol) {
    // An unbound symbol gives null in this stub, unlike Kawa, which throws.
    return bindings.get(symbol);
  }

  public void put(final Symbol symbol, final Object value) {
    bindings.put(symbol, value);
  }

  @Override
  public String toString() {
    return "#<environment " + name + ">";
  }
}
