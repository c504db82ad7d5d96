/*
 * Prints the title, whether the status bar is hidden, and each label's text and visibility right
 * after launch. It then idles the main looper for five seconds, long enough for the timer's tick,
 * prints the same state again, and names the activity the screen started, if any.
 */
package valvadex.ai_kourtiskostadinos.WindowsInstallation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the screen from the manifest's launch intent and prints what it shows; asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void launch() {
    final Activity screen = Screens.launch().get();
    print(screen);
    // Five seconds of looper time reach the first Clock tick, so the second print shows the screen
    // after the timer has fired.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    System.out.println("after 5 seconds:");
    print(screen);
    final Intent started = shadowOf(screen).getNextStartedActivity();
    // getNextStartedActivity gives null when no activity was started, which prints as nothing.
    System.out.println("started: " + (started == null ? "nothing" : started.getComponent().getClassName()));
  }

  private static void print(final Activity screen) {
    // A hidden status bar shows up as FLAG_FULLSCREEN in the window's flags.
    final boolean fullScreen = (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    System.out.println("title: " + screen.getTitle() + (fullScreen ? " (status bar hidden)" : ""));
    // Only the first two children are printed, the labels that a normal launch creates.
    for (int i = 0; i < 2; i++) {
      final TextView label = Screens.label(screen, i);
      System.out.println("label: " + label.getText() + (label.getVisibility() == View.VISIBLE ? " (shown)" : " (hidden)"));
    }
  }
}
