// Plain stand-in for the companion's return channel (RetValManager), a host that this machine lacks:
// it writes the text to the Android log (stubs/, component runtime).
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(final String error) {
    Log.e("RetValManager", String.valueOf(error));
  }
}
