/*
 * Checks how component events reach a launched InstallWindows10 and how failures inside handlers
 * are reported. Each test binds recording procedures into the form environment with
 * Screens.handle, registers a delegation with EventDispatcher, dispatches, and then reads the
 * recorded argument arrays, the latest AlertDialog or the log. EventDispatcher asks only the
 * dispatchers registered for an event name, so registration must come before dispatch. Handlers
 * run synchronously, so the lists are filled by the time dispatchEvent returns. A delegation pairs
 * the form with a component name, and the tests expect the form to answer only when the dispatched
 * component is the one bound under that name.
 */
package valvadex.ai_kourtiskostadinos.WindowsInstallation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import java.util.List;
import kawa.lib.misc;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Events from components through EventDispatcher, and the form's error reporting. */
@RunWith(RobolectricTestRunner.class)
public class EventRoutingTest {
  /**
   * A fresh screen for each test, launched and resumed before the test runs, so every handler
   * bound here lives in that screen's environment.
   */
  private InstallWindows10 screen;

  @Before
  public void launch() {
    screen = Screens.launch().get();
  }

  /**
   * Binding a name a second time is expected to take effect without registering again; the second
   * half of aThrowingHandlerShowsTheRuntimeErrorAlert relies on this.
   */
  private List<Object[]> handle(final String name, final RuntimeException error) {
    return Screens.handle(screen, name, error);
  }

  @Test
  public void eventsReachOnlyTheHandlerOfTheBoundComponent() {
    // The specific handler is bound under the full event name, the component and event joined by
    // "$" as makeFullEventName builds it; the generic handler is bound under any$Label$Click.
    final List<Object[]> clicks = handle("Label1$Click", null);
    final List<Object[]> generic = handle("any$Label$Click", null);
    EventDispatcher.registerEventForDelegation(screen, "Label1", "Click");
    assertTrue(EventDispatcher.dispatchEvent(screen.Label1, "Click", "tap"));
    assertArrayEquals(new Object[] {"tap"}, clicks.get(0));
    // The screen answered, so handled is true and EventDispatcher passes notAlreadyHandled =
    // !true, that is FALSE, to the generic handler ahead of the original arguments.
    assertArrayEquals(new Object[] {screen.Label1, Boolean.FALSE, "tap"}, generic.get(0));

    // The only Click delegation names Label1, so dispatching from Label2 asks the screen about
    // Label1 with the Label2 component; the test expects the screen to decline, which leaves
    // handled false.
    assertFalse(EventDispatcher.dispatchEvent(screen.Label2, "Click", "tap"));
    assertEquals(1, clicks.size());
    // Nothing handled the event, so the generic handler sees TRUE for notAlreadyHandled.
    assertArrayEquals(new Object[] {screen.Label2, Boolean.TRUE, "tap"}, generic.get(1));
  }

  @Test
  public void anUnboundNameDropsTheDelegation() {
    // Label3 is not bound in the form, so the screen cannot answer for it and this dispatch
    // returns false.
    EventDispatcher.registerEventForDelegation(screen, "Label3", "Click");
    assertFalse(EventDispatcher.dispatchEvent(screen.Label1, "Click"));
    // Binding Label3 and its handler afterwards is expected to change nothing, because the failed
    // dispatch should already have dropped the delegation and EventDispatcher no longer asks the
    // screen.
    screen.addToFormEnvironment(misc.string$To$Symbol("Label3"), screen.Label1);
    final List<Object[]> clicks = handle("Label3$Click", null);
    assertFalse(EventDispatcher.dispatchEvent(screen.Label1, "Click"));
    assertTrue(clicks.isEmpty());
  }

  @Test
  public void aThrowingHandlerShowsTheRuntimeErrorAlert() {
    // The handler records its call and then throws, so the dispatch reports false and the screen
    // is expected to turn the exception into an alert.
    handle("Label1$Click", new IllegalStateException("broken"));
    EventDispatcher.registerEventForDelegation(screen, "Label1", "Click");
    assertFalse(EventDispatcher.dispatchEvent(screen.Label1, "Click"));
    final AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("broken", shadowOf(alert).getMessage().toString());
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    // The dialog delivers a button click as a message on the main looper, so the looper must be
    // idled before the listener, which calls finish, has run.
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());

    // The Label1 delegation from above is still registered and only the handler is replaced. A
    // YailRuntimeError is expected to title the alert with its error type instead of Runtime
    // Error.
    handle("Label1$Click", new YailRuntimeError("no such list item", "Bad index"));
    EventDispatcher.dispatchEvent(screen.Label1, "Click");
    assertEquals("Bad index", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void aPermissionExceptionFiresPermissionDenied() {
    // The form itself is registered under InstallWindows10, the name the test expects the screen
    // to answer to, so the PermissionDenied event that Form.PermissionDenied dispatches reaches
    // this handler.
    final List<Object[]> denied = handle("InstallWindows10$PermissionDenied", null);
    EventDispatcher.registerEventForDelegation(screen, "InstallWindows10", "PermissionDenied");
    // The click handler fails with a permission error. The screen is expected to call
    // PermissionDenied with the component, the event name as the function name and the permission,
    // and that call arrives here as three arguments.
    handle("Label1$Click", new PermissionException("CAMERA"));
    EventDispatcher.registerEventForDelegation(screen, "Label1", "Click");
    assertFalse(EventDispatcher.dispatchEvent(screen.Label1, "Click"));
    assertArrayEquals(new Object[] {screen.Label1, "Click", "CAMERA"}, denied.get(0));
    // No alert is expected in this case, and none was shown earlier in this test.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    // A PermissionException from the form's own PermissionNeeded handler is expected not to fire
    // PermissionDenied again: denied stays at one entry and the Runtime Error alert appears
    // instead.
    handle("InstallWindows10$PermissionNeeded", new PermissionException("CAMERA"));
    EventDispatcher.registerEventForDelegation(screen, "InstallWindows10", "PermissionNeeded");
    assertFalse(EventDispatcher.dispatchEvent(screen, "PermissionNeeded"));
    assertEquals(1, denied.size());
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void sendErrorHandsItsTextToRetValManager() throws Throwable {
    // send$Mnerror is applied as a one-argument Kawa procedure and is expected to reach
    // RetValManager.sendError, which logs the text at error level under the tag RetValManager,
    // where ShadowLog captures it.
    screen.send$Mnerror.apply1("lost the companion");
    assertTrue(ShadowLog.getLogsForTag("RetValManager").stream().anyMatch(log -> log.msg.equals("lost the companion")));
  }
}
