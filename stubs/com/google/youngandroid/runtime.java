// Stand-in for the component runtime's Scheme module com.google.youngandroid.runtime: the current
// form, property setting with coercion, primitive calls and the companion REPL's entry points
// (stubs/, component runtime). The companion itself is a host that this machine lacks; it would set
// *this-is-the-repl* and *this-form*.
package com.google.youngandroid;

import android.content.Intent;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.ArrayList;
import kawa.lib.misc;
import kawa.standard.Scheme;

public class runtime implements Runnable {
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
  public static Object $Stthis$Mnform$St;
  private boolean defined;

  /** open-another-screen: starts the screen of that name in the current form's package. */
  public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
    @Override
    public Object applyN(final Object[] args) {
      final Form form = currentForm();
      form.startActivity(new Intent().setClassName(form, form.getClass().getPackage().getName() + "." + args[0]));
      if ("none".equals(form.OpenScreenAnimation())) {
        form.overridePendingTransition(0, 0);
      }
      return Values.empty;
    }
  };

  /** The module's body: defines its globals, once. */
  @Override
  public synchronized void run() {
    if (!defined) {
      defined = true;
      $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }

  private static Form currentForm() {
    return (Form) $Stthis$Mnform$St;
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static Object setAndCoerceProperty$Ex(final Object componentName, final Object propertyName, final Object value, final Object type) throws Throwable {
    final Object component = lookupInCurrentForm(componentName);
    final Procedure property;
    try {
      property = (Procedure) GetNamedPart.getNamedPart.apply2(component, propertyName);
    } catch (final IllegalArgumentException e) {
      throw new YailRuntimeError(componentName + " has no property " + propertyName, "Invalid property");
    }
    return property.apply1(coerce(value, type));
  }

  public static Object callYailPrimitive(final Object procedure, final Object args, final Object types, final String description) throws Throwable {
    final ArrayList<Object> coerced = new ArrayList<>();
    Object type = types;
    for (Object arg = args; arg != LList.Empty; arg = ((Pair) arg).getCdr(), type = ((Pair) type).getCdr()) {
      try {
        coerced.add(coerce(((Pair) arg).getCar(), ((Pair) type).getCar()));
      } catch (final YailRuntimeError e) {
        throw new YailRuntimeError("The operation " + description + " cannot accept the arguments: " + e.getMessage(), "Bad arguments to " + description);
      }
    }
    return ((Procedure) procedure).applyN(coerced.toArray());
  }

  public static Object addComponentWithinRepl(final Object containerName, final Object componentType, final Object componentName, final Object initThunk) throws Throwable {
    final Object container = lookupInCurrentForm(containerName);
    final Object component = Invoke.make.apply2(componentType, container);
    addToCurrentFormEnvironment(componentName, component);
    if (initThunk != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(initThunk);
    }
    currentForm().callInitialize(component);
    return component;
  }

  public static void addToCurrentFormEnvironment(final Object name, final Object value) {
    currentForm().addToFormEnvironment((Symbol) name, value);
  }

  private static Object lookupInCurrentForm(final Object name) {
    final Object found = currentForm().lookupInFormEnvironment(misc.string$To$Symbol(name.toString()));
    if (found == Boolean.FALSE) {
      throw new YailRuntimeError("Cannot find the component " + name, "Invalid component");
    }
    return found;
  }

  /** The value as the type (text, boolean or number) asks; other types take it as it is. */
  private static Object coerce(final Object value, final Object type) {
    // Stricter than the runtime's coercion, which turns numeric text into a number and true or
    // false into text; here both throw the Type error.
    switch (type.toString()) {
      case "text":
        if (value instanceof CharSequence || value instanceof Number) {
          return value.toString();
        }
        break;
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        break;
      case "number":
        if (value instanceof Number) {
          return value;
        }
        break;
      default:
        return value;
    }
    throw new YailRuntimeError(value + " is not a " + type, "Type error");
  }
}
