// Stand-in for the component runtime's Component: what a screen holds (stubs/, component runtime).
package com.google.appinventor.components.runtime;

public interface Component {
  /** The form that gets this component's events as generic ones. */
  HandlesEventDispatching getDispatchDelegate();
}
