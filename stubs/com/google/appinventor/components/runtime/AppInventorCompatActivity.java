// Stand-in for the component runtime's AppInventorCompatActivity: the activity that screens extend
// (stubs/, component runtime).
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
  private static boolean classicMode;

  public static void setClassicModeFromYail(final boolean classic) {
    classicMode = classic;
  }
}
