/*
 * Calls the screen's Kawa procedure fields directly with apply1, apply2 and apply4, and checks
 * both their results and the argument checks made before the form is reached. Names passed to the
 * environment procedures must be symbols; a plain String is expected to fail with WrongType rather
 * than be converted. Each test launches its own screen, except the symbolAppend test, which needs
 * no form because symbolAppend is static.
 */
package valvadex.ai_kourtiskostadinos.WindowsInstallation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The form's procedures applied as Kawa procedures, through InstallWindows10Frame. */
@RunWith(RobolectricTestRunner.class)
public class FormProceduresTest {
  /**
   * string->symbol interns, so equal names give the identical symbol, and assertSame can compare
   * symbols.
   */
  private static SimpleSymbol symbol(final String name) {
    return misc.string$To$Symbol(name);
  }

  @Test
  public void formEnvironmentProceduresGiveWhatTheFormHolds() throws Throwable {
    final InstallWindows10 screen = Screens.launch().get();
    final Object value = new Object();
    // A fresh object lets assertSame prove the lookup returns that exact value.
    screen.add$Mnto$Mnform$Mnenvironment.apply2(symbol("answer"), value);
    assertSame(value, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("answer")));
    // Label1 is bound by the form at launch, alongside the values added here.
    assertSame(screen.Label1, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Label1")));
    // An unbound name with no default gives Boolean.FALSE, Scheme's false, rather than null or an
    // error.
    assertSame(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("nothing")));
    // A second argument is returned for an unbound name and ignored for a bound one, as the next
    // assertion shows.
    assertEquals("default", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("nothing"), "default"));
    assertSame(value, screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("answer"), "default"));
    assertSame(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(symbol("answer")));
    assertSame(Boolean.FALSE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(symbol("nothing")));
  }

  @Test
  public void aStringWhereTheFrameWantsASymbolIsTheWrongType() {
    final InstallWindows10 screen = Screens.launch().get();
    // "answer" is a String, not a symbol, so each procedure is expected to reject it with
    // WrongType before the environment is touched; the 42 never matters.
    assertThrows(WrongType.class, () -> screen.add$Mnto$Mnform$Mnenvironment.apply2("answer", 42));
    assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply2("answer", 42));
    assertThrows(WrongType.class, () -> screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1("answer"));
  }

  @Test
  public void eventAndErrorProceduresRunThroughTheFrame() throws Throwable {
    final InstallWindows10 screen = Screens.launch().get();
    final List<Object[]> clicks = Screens.handle(screen, "Label1$Click", null);
    final List<Object[]> generic = Screens.handle(screen, "any$Label$Click", null);
    // The arguments are the component, the component name, the event name and the argument array;
    // the bound Label1$Click handler receives the array's elements, and TRUE reports that it ran.
    assertSame(Boolean.TRUE, screen.dispatchEvent.apply4(screen.Label1, "Label1", "Click", new Object[] {"tap"}));
    assertArrayEquals(new Object[] {"tap"}, clicks.get(0));
    // The first argument must be a component, so a String there is refused with WrongType.
    assertThrows(WrongType.class, () -> screen.dispatchEvent.apply4("Label1", "Label1", "Click", new Object[0]));
    // The given notAlreadyHandled flag, here TRUE, reaches the generic handler unchanged, between
    // the component and the event arguments.
    screen.dispatchGenericEvent.apply4(screen.Label1, "Click", Boolean.TRUE, new Object[] {"tap"});
    assertArrayEquals(new Object[] {screen.Label1, Boolean.TRUE, "tap"}, generic.get(0));
    // process$Mnexception is expected to show the same runtime error alert as a throwing handler,
    // with the exception message as its text.
    screen.process$Mnexception.apply1(new IllegalStateException("broken"));
    assertEquals("broken", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  @Test
  public void symbolAppendJoinsSymbolsAndRefusesOthers() throws Throwable {
    // Symbol names are concatenated, so "a" and "bc" give the interned symbol abc; a String among
    // the parts is a WrongType.
    assertSame(symbol("abc"), InstallWindows10.symbolAppend(new Object[] {symbol("a"), symbol("bc")}));
    assertThrows(WrongType.class, () -> InstallWindows10.symbolAppend(new Object[] {symbol("a"), "bc"}));
  }
}
