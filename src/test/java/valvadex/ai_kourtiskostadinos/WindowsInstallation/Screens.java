/*
 * Helpers shared by the tests: launch builds a fully started InstallWindows10, label reads the
 * views that the form's Label components added, and handle binds recording procedures into a
 * screen's environment. The label lookup depends on Form.onCreate setting one vertical
 * LinearLayout as the content view and on each Label adding its TextView to that layout, so
 * children appear in creation order.
 */
package valvadex.ai_kourtiskostadinos.WindowsInstallation;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import gnu.mapping.Procedure;
import java.util.ArrayList;
import java.util.List;
import kawa.lib.misc;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Launches the screen as Android does, from the manifest's launch intent, and binds handlers in it. */
final class Screens {
  private Screens() {
  }

  static ActivityController<InstallWindows10> launch() {
    // getLaunchIntentForPackage gives the intent for the manifest's launcher activity, which the
    // tests expect to name InstallWindows10.
    final Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("valvadex.ai_kourtiskostadinos.WindowsInstallation");
    // setup drives create, start, post-create, resume and visible, so the form's $define has run
    // and its paused flag is false before any test code runs.
    return Robolectric.buildActivity(InstallWindows10.class, intent).setup();
  }

  /** The text view of the screen's label at that place in its layout. */
  static TextView label(final Activity screen, final int index) {
    // android.R.id.content holds what setContentView placed, here the form's LinearLayout, whose
    // children are the labels in creation order; an index past the last child gives null.
    final ViewGroup content = screen.findViewById(android.R.id.content);
    return (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
  }

  /** Binds a handler under that name that records its arguments, then throws the error if given. */
  static List<Object[]> handle(final InstallWindows10 screen, final String name, final RuntimeException error) {
    final List<Object[]> calls = new ArrayList<>();
    screen.addToFormEnvironment(misc.string$To$Symbol(name), new Procedure() {
      @Override
      public Object applyN(final Object[] args) {
        // Stores the argument array itself, so a test can compare it element by element with
        // assertArrayEquals.
        calls.add(args);
        if (error != null) {
          // The call is recorded before throwing, so a failing call still shows up in the list.
          throw error;
        }
        return null;
      }
    });
    return calls;
  }
}
