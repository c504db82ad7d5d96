package valvadex.ai_kourtiskostadinos.WindowsInstallation;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Launches the screen as Android does, from the manifest's launch intent. */
final class Screens {
  private Screens() {
  }

  static ActivityController<InstallWindows10> launch() {
    final Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("valvadex.ai_kourtiskostadinos.WindowsInstallation");
    return Robolectric.buildActivity(InstallWindows10.class, intent).setup();
  }

  /** The text view of the screen's label at that place in its layout. */
  static TextView label(final Activity screen, final int index) {
    final ViewGroup content = screen.findViewById(android.R.id.content);
    return (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
  }
}
