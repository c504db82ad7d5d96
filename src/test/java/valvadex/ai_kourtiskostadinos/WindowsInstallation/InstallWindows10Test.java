/*
 * Checks the screen's own behaviour: what a launch shows, the Clock1 timer that reveals the
 * Completed label and opens Reboot after five seconds with no transition animation, that a paused
 * screen's timer does nothing, and loading the screen into an already running form as the REPL
 * does. Time comes from Robolectric's main looper, which advances only when a test idles it, so
 * every timer tick happens at the exact moment a test moves the clock. The REPL test changes
 * static runtime fields and restores the REPL flag in a finally block.
 */
package valvadex.ai_kourtiskostadinos.WindowsInstallation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import com.google.youngandroid.runtime;
import gnu.mapping.SimpleSymbol;
import java.time.Duration;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class InstallWindows10Test {
  /**
   * open-another-screen builds this name from the form's package and the screen name Reboot; the
   * started intent is recorded whether or not such an activity exists.
   */
  private static final String REBOOT = "valvadex.ai_kourtiskostadinos.WindowsInstallation.Reboot";

  /**
   * Advances the main looper's clock by that many milliseconds and runs every task that falls due,
   * including reposted Clock ticks.
   */
  private static void idle(final long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @Test
  public void launchShowsInstallingAndHidesCompleted() {
    final InstallWindows10 screen = Screens.launch().get();
    assertEquals(InstallWindows10.class.getName(), screen.getIntent().getComponent().getClassName());
    assertEquals("Install Windows 10", screen.getTitle().toString());
    // ShowStatusBar(false) shows up as the FULLSCREEN window flag.
    assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    // Index 0 and index 1 are the labels in the order the form created them.
    assertEquals("Installing Windows.......", Screens.label(screen, 0).getText().toString());
    assertEquals(View.VISIBLE, Screens.label(screen, 0).getVisibility());
    assertEquals("Completed!!!!!!", Screens.label(screen, 1).getText().toString());
    assertEquals(View.GONE, Screens.label(screen, 1).getVisibility());
  }

  @Test
  public void timerShowsCompletedAndOpensRebootAfterFiveSeconds() {
    // Read before launch, so the wait below is measured from when Clock.Initialize posts its first
    // tick during setup, not from when launch returns.
    final long launched = SystemClock.uptimeMillis();
    final InstallWindows10 screen = Screens.launch().get();
    final ShadowActivity shadow = shadowOf(screen);
    // Runs the clock to 4999 ms after launch. For example, if setup used no looper time, this
    // idles 4999 ms and the tick at 5000 ms is still pending.
    idle(launched + 4999 - SystemClock.uptimeMillis());
    assertNull(shadow.getNextStartedActivity());
    assertEquals(View.GONE, Screens.label(screen, 1).getVisibility());
    // The last millisecond reaches the tick, which shows label 1 and starts the next screen.
    idle(1);
    assertEquals(View.VISIBLE, Screens.label(screen, 1).getVisibility());
    final Intent started = shadow.getNextStartedActivity();
    assertEquals(REBOOT, started.getComponent().getClassName());
    // Zero means overridePendingTransition(0, 0) ran, which open-another-screen does only when the
    // form's OpenScreenAnimation is none.
    assertEquals(0, shadow.getPendingTransitionEnterAnimationResourceId());
    assertEquals(0, shadow.getPendingTransitionExitAnimationResourceId());
  }

  @Test
  public void pausedScreenGetsNoTimer() {
    final ActivityController<InstallWindows10> controller = Screens.launch();
    // Pausing sets the form's paused flag. Clock keeps reposting its tick but fires Timer only
    // when it always fires or the form is not paused, so this test expects TimerAlwaysFires to be
    // off.
    controller.pause();
    // 12000 ms spans two ticks, at 5000 and 10000 ms, and both are skipped while the screen is
    // paused.
    idle(12000);
    assertNull(shadowOf(controller.get()).getNextStartedActivity());
    assertEquals(View.GONE, Screens.label(controller.get(), 1).getVisibility());
    // With ticks every 5000 ms after launch, the one at 15000 ms falls inside the following idle,
    // which takes the clock from 12000 to 17000 ms, and it fires normally once the screen has
    // resumed.
    controller.resume();
    idle(5000);
    assertEquals(REBOOT, shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void replLoadsTheScreenIntoTheRunningForm() {
    final InstallWindows10 running = Screens.launch().get();
    final SimpleSymbol label1 = misc.string$To$Symbol("Label1");
    final Object oldLabel1 = running.lookupInFormEnvironment(label1);
    // With the REPL flag set and this-form pointing at the running screen, constructing and
    // running another InstallWindows10 is expected to add its components to the running form
    // instead of starting a second activity.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    runtime.$Stthis$Mnform$St = running;
    try {
      final InstallWindows10 loaded = new InstallWindows10();
      loaded.run();
      // Label1 is expected to be rebound to a newly created label; the new labels land after the
      // two existing ones, at positions 2 and 3.
      assertNotSame(oldLabel1, running.lookupInFormEnvironment(label1));
      assertEquals("Installing Windows.......", Screens.label(running, 2).getText().toString());
      assertEquals(View.VISIBLE, Screens.label(running, 2).getVisibility());
      assertEquals("Completed!!!!!!", Screens.label(running, 3).getText().toString());
      assertEquals(View.GONE, Screens.label(running, 3).getVisibility());
      // The running form's Clock1$Timer binding is expected to be the loaded instance's procedure,
      // so timer events now run the new handler.
      assertSame(loaded.Clock1$Timer, running.lookupInFormEnvironment(misc.string$To$Symbol("Clock1$Timer")));
      // Five seconds reach the first tick of the clock that the load created, whose Initialize
      // posted the tick at load time.
      idle(5000);
      assertEquals(View.VISIBLE, Screens.label(running, 3).getVisibility());
      assertEquals(REBOOT, shadowOf(running).getNextStartedActivity().getComponent().getClassName());
    } finally {
      // The flag is a static field shared with later tests, so it is reset even when an assertion
      // fails.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }
}
