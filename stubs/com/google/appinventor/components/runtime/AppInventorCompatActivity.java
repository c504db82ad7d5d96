// Stand-in for the component runtime's AppInventorCompatActivity: the activity that screens extend
// (stubs/, component runtime).
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
  /** Classic mode picks the screens' theme; this stand-in draws no themes, so it keeps nothing. */
  public static void setClassicModeFromYail(final boolean classic) {
  }
}
