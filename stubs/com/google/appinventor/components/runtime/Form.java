// Stand-in for the component runtime's Form: the screen activity, its layout and properties
// (stubs/, component runtime).
package com.google.appinventor.components.runtime;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import gnu.mapping.Symbol;
import java.lang.reflect.InvocationTargetException;

public abstract class Form extends AppInventorCompatActivity implements Component, HandlesEventDispatching {
  private static Form activeForm;

  LinearLayout layout;
  boolean paused;
  private String openScreenAnimation = "default";

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    activeForm = this;
    $define();
  }

  @Override
  protected void onResume() {
    super.onResume();
    paused = false;
  }

  @Override
  protected void onPause() {
    super.onPause();
    paused = true;
  }

  /** Creates the screen's components; the screen implements it. */
  public abstract void $define();

  public abstract Object lookupInFormEnvironment(Symbol name);

  public abstract void addToFormEnvironment(Symbol name, Object value);

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  public void Title(final String title) {
    setTitle(title);
  }

  /** The app's name shows nowhere in this stand-in, so it is not kept. */
  public void AppName(final String name) {
  }

  public void ShowStatusBar(final boolean show) {
    if (show) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  public String OpenScreenAnimation() {
    return openScreenAnimation;
  }

  public void OpenScreenAnimation(final String animation) {
    openScreenAnimation = animation;
  }

  /** Runs the component's Initialize when it has one. */
  public void callInitialize(final Object component) throws Throwable {
    try {
      component.getClass().getMethod("Initialize").invoke(component);
    } catch (final NoSuchMethodException e) {
      // Nothing to initialize.
    } catch (final InvocationTargetException e) {
      throw e.getCause();
    }
  }

  public void PermissionDenied(final Component component, final String functionName, final String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }
}
