/*
 * Defines one App Inventor screen as a Kawa module. run(CallContext) records the screen
 * properties, two labels, a clock and the clock's Timer handler, and $define then builds
 * everything in a fixed order. Whether run applies settings at once or queues them depends on the
 * runtime's REPL flag. Queued work lives in cons lists that $define reverses to recover the order
 * in which entries were added. After setup, the second label is hidden and the clock has a 5000 ms
 * interval; the Timer handler shows that label and opens the screen named Reboot. Component events
 * reach their handlers through symbol lookups in the form environment.
 */
package valvadex.ai_kourtiskostadinos.WindowsInstallation;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Overrides Form's $define, dispatchEvent and dispatchGenericEvent hooks; Runnable.run is the
 * module-body entry that $define calls first.
 */
public class InstallWindows10 extends Form implements Runnable {
  /**
   * Zero-argument thunks shared by all instances; each is null until the constructor creates it
   * with a selector that InstallWindows10Frame.apply0 maps to the matching *Body method. The Repl
   * variants go to runtime.addComponentWithinRepl, and the others go into queued component
   * descriptors.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod formPropertiesThunk = null;
  static ModuleMethod label1ThunkRepl = null;
  static ModuleMethod label1Thunk = null;
  static ModuleMethod label2ThunkRepl = null;
  static ModuleMethod label2Thunk = null;
  static ModuleMethod clock1ThunkRepl = null;
  static ModuleMethod clock1Thunk = null;
  /**
   * Interned names used as keys: component names, property names, property type tags and the names
   * given to the ModuleMethods. All are built once in the static block.
   */
  static final SimpleSymbol Lookup$Mnhandler;
  static final SimpleSymbol Dispatch$Generic$Event;
  static final SimpleSymbol Dispatch$Event;
  static final SimpleSymbol Send$Mnerror;
  static final SimpleSymbol Add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  static final SimpleSymbol Add$Mnto$Mnglobal$Mnvars;
  static final SimpleSymbol Add$Mnto$Mncomponents;
  static final SimpleSymbol Add$Mnto$Mnevents;
  static final SimpleSymbol Add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  static final SimpleSymbol Is$Mnbound$Mnin$Mnform$Mnenvironment;
  static final SimpleSymbol Lookup$Mnin$Mnform$Mnenvironment;
  static final SimpleSymbol Add$Mnto$Mnform$Mnenvironment;
  static final SimpleSymbol Android$Mnlog$Mnform;
  static final SimpleSymbol Get$Mnsimple$Mnname;
  static final SimpleSymbol Timer;
  static final SimpleSymbol Clock1$Timer$Name;
  static final SimpleSymbol Type$Text;
  /**
   * A one-element list holding the text type symbol, passed to callYailPrimitive alongside the
   * single Reboot argument in Clock1$Timer.
   */
  static final PairWithPosition Open$Mnanother$Mnscreen$Loc;
  static final FString Clock1$Class$Name;
  static final SimpleSymbol Type$Number;
  /**
   * TimerInterval for the clock, 5000, applied by both clock thunks.
   */
  static final IntNum Timer$Interval$Value;
  static final SimpleSymbol Timer$Interval;
  static final SimpleSymbol Timer$Always$Fires;
  static final SimpleSymbol Clock1$Name;
  static final FString Clock1$Class$Name$Repl;
  static final FString Label2$Class$Name;
  static final SimpleSymbol Visible;
  static final SimpleSymbol Label2$Name;
  static final FString Label2$Class$Name$Repl;
  static final FString Label1$Class$Name;
  static final SimpleSymbol Text;
  static final SimpleSymbol Label1$Name;
  static final FString Label1$Class$Name$Repl;
  static final SimpleSymbol Title;
  static final SimpleSymbol Type$Boolean;
  static final SimpleSymbol Show$Status$Bar;
  static final SimpleSymbol Open$Screen$Animation;
  static final SimpleSymbol App$Name;
  static final SimpleSymbol $The$Mnnull$Mnvalue;
  static final SimpleSymbol Get$Message;
  /**
   * The screen's own symbol. It names the form environment, prefixes the global-variable
   * environment name, and is the container name of every component added here.
   */
  static final SimpleSymbol Screen$Name;
  /**
   * The live form instance. run clears it to null, and $define sets it to this only after run
   * returns.
   */
  public static InstallWindows10 InstallWindows10;
  public Boolean $Stdebug$Mnform$St;
  /**
   * Maps symbols to the form itself, its components and event handlers. It is created in run, so
   * lookups before run fall back to their default, while isBoundInFormEnvironment needs it
   * non-null.
   */
  public Environment form$Mnenvironment;
  /**
   * Holds global variable values, filled in $define by calling each thunk queued with
   * addToGlobalVars.
   */
  public Environment global$Mnvar$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Pending work built newest-first by cons in the add-to methods. $define drains these lists
   * after run has filled them, reversing the component, global-variable and after-creation lists
   * so their entries run in the order they were added.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Component fields filled by name through SlotSet in $define, so each field name must equal its
   * component name symbol, e.g. Label1. They stay null until then.
   */
  public Clock Clock1;
  public Label Label1;
  public Label Label2;
  /**
   * Scheme-callable wrappers for the methods below. The selector number each one gets in the
   * constructor picks the branch in InstallWindows10Frame that calls the matching Java method.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Clock1$Timer;

  static {
    try {
      // readResolve returns the interned symbol for each name, so these compare by identity with
      // symbols made from strings elsewhere, such as by string$To$Symbol in dispatchEvent.
      Lookup$Mnhandler = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      Dispatch$Generic$Event = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      Dispatch$Event = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      Send$Mnerror = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      Add$Mnto$Mnform$Mndo$Mnafter$Mncreation = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      Add$Mnto$Mnglobal$Mnvars = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      Add$Mnto$Mncomponents = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      Add$Mnto$Mnevents = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      Add$Mnto$Mnglobal$Mnvar$Mnenvironment = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      Is$Mnbound$Mnin$Mnform$Mnenvironment = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      Lookup$Mnin$Mnform$Mnenvironment = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      Add$Mnto$Mnform$Mnenvironment = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      Android$Mnlog$Mnform = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      Get$Mnsimple$Mnname = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      Timer = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
      // The Timer handler is bound under this name, while lookupHandler searches for the name
      // EventDispatcher.makeFullEventName builds from Clock1 and Timer. The two must agree, or the
      // handler is never found.
      Clock1$Timer$Name = (SimpleSymbol) new SimpleSymbol("Clock1$Timer").readResolve();
      Type$Text = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      Open$Mnanother$Mnscreen$Loc = PairWithPosition.make(Type$Text, LList.Empty, "/tmp/1566994733436_0.8258186342912995-0/youngandroidproject/../src/valvadex/ai_exampleuser/WindowsInstallation/InstallWindows10.yail", 172164);
      Clock1$Class$Name = new FString("com.google.appinventor.components.runtime.Clock");
      Type$Number = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      Timer$Interval$Value = IntNum.make(5000);
      Timer$Interval = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
      Timer$Always$Fires = (SimpleSymbol) new SimpleSymbol("TimerAlwaysFires").readResolve();
      Clock1$Name = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
      Clock1$Class$Name$Repl = new FString("com.google.appinventor.components.runtime.Clock");
      Label2$Class$Name = new FString("com.google.appinventor.components.runtime.Label");
      Visible = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      Label2$Name = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
      Label2$Class$Name$Repl = new FString("com.google.appinventor.components.runtime.Label");
      Label1$Class$Name = new FString("com.google.appinventor.components.runtime.Label");
      Text = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      Label1$Name = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      Label1$Class$Name$Repl = new FString("com.google.appinventor.components.runtime.Label");
      Title = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      Type$Boolean = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      Show$Status$Bar = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
      Open$Screen$Animation = (SimpleSymbol) new SimpleSymbol("OpenScreenAnimation").readResolve();
      App$Name = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      $The$Mnnull$Mnvalue = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      Get$Message = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      Screen$Name = (SimpleSymbol) new SimpleSymbol("InstallWindows10").readResolve();
    }
    catch (final Throwable thrown) {
      // Any failure while building the constants is rethrown unchanged, without being wrapped.
      throw rethrow(thrown);
    }
  }

  /**
   * Value thunk for the *the-null-value* global; $define calls it and binds the null result in the
   * global-variable environment.
   */
  static Object nullValueThunkBody() {
    return null;
  }

  /**
   * Prepares the environments and empty pending lists. Then, for the screen and each component, it
   * either applies settings through the runtime at once (REPL mode) or queues them for $define.
   * Values produced in REPL mode are written to ctx's consumer, which run() has set to
   * VoidConsumer.
   */
  public final void run(final CallContext ctx) throws Throwable {
    final Consumer result = ctx.consumer;
    // Loads the runtime module and runs its body before any runtime function below is used. A
    // module object that is not a Runnable raises WrongType.
    final Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try {
      runtimeRunnable = (Runnable)runtimeModule;
    }
    catch (final ClassCastException classCastException) {
      throw new WrongType(classCastException, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Both environment names derive from the screen symbol: InstallWindows10 for the form and
    // InstallWindows10-global-vars for globals.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(InstallWindows10.Screen$Name));
    final FString globalVarsName = strings.stringAppend(misc.symbol$To$String(InstallWindows10.Screen$Name), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make((globalVarsName == null) ? null : globalVarsName.toString());
    InstallWindows10.InstallWindows10 = null;
    this.form$Mnname$Mnsymbol = InstallWindows10.Screen$Name;
    // Each pending list starts empty, so a second call to run does not keep entries from an
    // earlier one.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    final Object runtimeModule2 = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable2;
    try {
      runtimeRunnable2 = (Runnable)runtimeModule2;
    }
    catch (final ClassCastException classCastException) {
      throw new WrongType(classCastException, "java.lang.Runnable.run()", 1, runtimeModule2);
    }
    runtimeRunnable2.run();
    // Any value other than Boolean.FALSE counts as true, as in Scheme. In REPL mode the four
    // screen properties are set now. Otherwise formPropertiesThunk is wrapped in a Promise that
    // $define forces after events are registered.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(InstallWindows10.Screen$Name, InstallWindows10.App$Name, "Windows", InstallWindows10.Type$Text);
      runtime.setAndCoerceProperty$Ex(InstallWindows10.Screen$Name, InstallWindows10.Open$Screen$Animation, "none", InstallWindows10.Type$Text);
      runtime.setAndCoerceProperty$Ex(InstallWindows10.Screen$Name, InstallWindows10.Show$Status$Bar, Boolean.FALSE, InstallWindows10.Type$Boolean);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(InstallWindows10.Screen$Name, InstallWindows10.Title, "Install Windows 10", InstallWindows10.Type$Text), result);
    }
    else {
      this.addToFormDoAfterCreation(new Promise(InstallWindows10.formPropertiesThunk));
    }
    // Each component field is nulled before the component is declared. In REPL mode the runtime
    // adds the component right away with its property thunk. Otherwise a descriptor of container,
    // class name, component name and thunk is queued.
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(InstallWindows10.Screen$Name, InstallWindows10.Label1$Class$Name$Repl, InstallWindows10.Label1$Name, InstallWindows10.label1ThunkRepl), result);
    }
    else {
      this.addToComponents(InstallWindows10.Screen$Name, InstallWindows10.Label1$Class$Name, InstallWindows10.Label1$Name, InstallWindows10.label1Thunk);
    }
    this.Label2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(InstallWindows10.Screen$Name, InstallWindows10.Label2$Class$Name$Repl, InstallWindows10.Label2$Name, InstallWindows10.label2ThunkRepl), result);
    }
    else {
      this.addToComponents(InstallWindows10.Screen$Name, InstallWindows10.Label2$Class$Name, InstallWindows10.Label2$Name, InstallWindows10.label2Thunk);
    }
    this.Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(InstallWindows10.Screen$Name, InstallWindows10.Clock1$Class$Name$Repl, InstallWindows10.Clock1$Name, InstallWindows10.clock1ThunkRepl), result);
    }
    else {
      this.addToComponents(InstallWindows10.Screen$Name, InstallWindows10.Clock1$Class$Name, InstallWindows10.Clock1$Name, InstallWindows10.clock1Thunk);
    }
    // In compiled mode the handler goes straight into this form's environment, while the
    // Clock1/Timer pair is only queued for $define to register.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(InstallWindows10.Clock1$Timer$Name, this.Clock1$Timer);
    }
    else {
      this.addToFormEnvironment(InstallWindows10.Clock1$Timer$Name, this.Clock1$Timer);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode, registration targets the runtime's current form object rather than this
      // instance.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Clock1", "Timer");
    }
    else {
      this.addToEvents(InstallWindows10.Clock1$Name, InstallWindows10.Timer);
    }
    runtime.initRuntime();
  }
  
  /**
   * Deferred twin of the REPL branch in run: the same four screen properties in the same order, so
   * a change to one must be copied to the other. It returns the result of the Title setting.
   */
  static Object formPropertiesThunkBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(InstallWindows10.Screen$Name, InstallWindows10.App$Name, "Windows", InstallWindows10.Type$Text);
    runtime.setAndCoerceProperty$Ex(InstallWindows10.Screen$Name, InstallWindows10.Open$Screen$Animation, "none", InstallWindows10.Type$Text);
    runtime.setAndCoerceProperty$Ex(InstallWindows10.Screen$Name, InstallWindows10.Show$Status$Bar, Boolean.FALSE, InstallWindows10.Type$Boolean);
    return runtime.setAndCoerceProperty$Ex(InstallWindows10.Screen$Name, InstallWindows10.Title, "Install Windows 10", InstallWindows10.Type$Text);
  }
  
  /**
   * REPL and compiled thunks for each component have identical bodies. Each sets properties by
   * component name, and $define runs the compiled one only after every component is created and
   * bound.
   */
  static Object label1ThunkReplBody() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(InstallWindows10.Label1$Name, InstallWindows10.Text, "Installing Windows.......", InstallWindows10.Type$Text);
  }
  
  static Object label1ThunkBody() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(InstallWindows10.Label1$Name, InstallWindows10.Text, "Installing Windows.......", InstallWindows10.Type$Text);
  }
  
  /**
   * Label2 gets its text but starts hidden; Clock1$Timer makes it visible.
   */
  static Object label2ThunkReplBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(InstallWindows10.Label2$Name, InstallWindows10.Text, "Completed!!!!!!", InstallWindows10.Type$Text);
    return runtime.setAndCoerceProperty$Ex(InstallWindows10.Label2$Name, InstallWindows10.Visible, Boolean.FALSE, InstallWindows10.Type$Boolean);
  }
  
  static Object label2ThunkBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(InstallWindows10.Label2$Name, InstallWindows10.Text, "Completed!!!!!!", InstallWindows10.Type$Text);
    return runtime.setAndCoerceProperty$Ex(InstallWindows10.Label2$Name, InstallWindows10.Visible, Boolean.FALSE, InstallWindows10.Type$Boolean);
  }
  
  /**
   * TimerAlwaysFires is set before the 5000 interval, and the REPL and compiled bodies must stay
   * identical.
   */
  static Object clock1ThunkReplBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(InstallWindows10.Clock1$Name, InstallWindows10.Timer$Always$Fires, Boolean.FALSE, InstallWindows10.Type$Boolean);
    return runtime.setAndCoerceProperty$Ex(InstallWindows10.Clock1$Name, InstallWindows10.Timer$Interval, InstallWindows10.Timer$Interval$Value, InstallWindows10.Type$Number);
  }
  
  static Object clock1ThunkBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(InstallWindows10.Clock1$Name, InstallWindows10.Timer$Always$Fires, Boolean.FALSE, InstallWindows10.Type$Boolean);
    return runtime.setAndCoerceProperty$Ex(InstallWindows10.Clock1$Name, InstallWindows10.Timer$Interval, InstallWindows10.Timer$Interval$Value, InstallWindows10.Type$Number);
  }
  
  /**
   * Timer handler, reached through the form environment. setThisForm first makes this the
   * runtime's current form; then Label2 is shown and the screen named Reboot is opened. The result
   * of the open call goes back to dispatchEvent, which ignores it.
   */
  public Object Clock1$Timer() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(InstallWindows10.Label2$Name, InstallWindows10.Visible, Boolean.TRUE, InstallWindows10.Type$Boolean);
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Reboot"), InstallWindows10.Open$Mnanother$Mnscreen$Loc, "open another screen");
  }
  
  /**
   * Returns the simple class name of a component, e.g. Clock for a runtime Clock instance;
   * dispatchGenericEvent builds handler names from it. A null component throws
   * NullPointerException.
   */
  public String getSimpleName(final Object component) {
    return component.getClass().getSimpleName();
  }
  
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // Set before super.onCreate so the mode is already in place while Form's own creation runs.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(savedInstanceState);
  }
  
  public void androidLogForm(final Object message) {
  }
  
  /**
   * All form bindings go through here: the screen itself, each created component and the Timer
   * handler.
   */
  public void addToFormEnvironment(final Symbol name, final Object value) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(name, value);
  }
  
  /**
   * Builds the screen in a fixed order: run the module body, publish this instance, bind the
   * screen symbol, register events, then drain the queued work. An exception from run is shown by
   * processException, but setup still continues with whatever run queued. A YailRuntimeError in
   * the later steps skips the remaining ones and is shown; any other throwable is rethrown
   * unchecked.
   */
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        this.run();
      }
      catch (final Exception e) {
        this.androidLogForm(e.getMessage());
        this.processException(e);
      }
      InstallWindows10.InstallWindows10 = this;
      // Must come before component creation: each descriptor's container name is the screen
      // symbol, which lookupInFormEnvironment resolves to this form.
      this.addToFormEnvironment(InstallWindows10.Screen$Name, this);
      Object events = this.events$Mnto$Mnregister;
      // Events are registered in list order without reversal, newest first. Each entry is a
      // (component . event) pair from addToEvents, turned into strings for EventDispatcher.
      while (events != LList.Empty) {
        Pair eventPair;
        try {
          eventPair = (Pair)events;
        }
        catch (final ClassCastException e) {
          throw new WrongType(e, "arg0", -2, events);
        }
        final Object eventInfo = eventPair.getCar();
        final Object componentName = lists.car.apply1(eventInfo);
        final String componentNameString = (componentName == null) ? null : componentName.toString();
        final Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameString, (eventName == null) ? null : eventName.toString());
        events = eventPair.getCdr();
      }
      try {
        // Reversal turns the newest-first list back into the order of addition: components queued
        // as Label1, Label2, Clock1 are stored as Clock1, Label2, Label1 and processed as Label1,
        // Label2, Clock1. The same reversed list feeds the three loops below.
        final LList reversedComponents = lists.reverse(this.components$Mnto$Mncreate);
        // Queued here rather than in run, and picked up by the global-variable loop below.
        this.addToGlobalVars(InstallWindows10.$The$Mnnull$Mnvalue, InstallWindows10.nullValueThunk);
        // Run the deferred form property setters
        Object afterCreation = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
        while (afterCreation != LList.Empty) {
          Pair afterCreationPair;
          try {
            afterCreationPair = (Pair)afterCreation;
          }
          catch (final ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, afterCreation);
          }
          // force evaluates each Promise, so formPropertiesThunk runs before any component exists.
          misc.force(afterCreationPair.getCar());
          afterCreation = afterCreationPair.getCdr();
        }
        // Create each component inside its container and bind it to its field
        Object componentDescriptors = reversedComponents;
        while (componentDescriptors != LList.Empty) {
          Pair componentPair;
          try {
            componentPair = (Pair)componentDescriptors;
          }
          catch (final ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, componentDescriptors);
          }
          // Descriptor layout from addToComponents: car is the container, cadr the class name,
          // caddr the component name, cadddr the init thunk.
          final Object componentInfo = componentPair.getCar();
          final Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          final Object componentType = lists.cadr.apply1(componentInfo);
          final Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol)containerName;
          }
          catch (final ClassCastException classCastException) {
            throw new WrongType(classCastException, "lookup-in-form-environment", 0, containerName);
          }
          final Object container = this.lookupInFormEnvironment(containerSymbol);
          // Invoke.make builds an instance of the named class with the container as its
          // constructor argument, e.g. a Label inside this form.
          final Object componentObject = Invoke.make.apply2(componentType, container);
          // Stores the instance in the Java field whose name is the component name, such as
          // this.Label1.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol)componentName;
          }
          catch (final ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-form-environment", 0, componentName);
          }
          this.addToFormEnvironment(componentSymbol, componentObject);
          componentDescriptors = componentPair.getCdr();
        }
        // Each entry is (name thunk). The thunk is called with no arguments and its result is
        // bound in the global-variable environment, e.g. *the-null-value* to null.
        Object varValuePairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        while (varValuePairs != LList.Empty) {
          Pair varPair;
          try {
            varPair = (Pair)varValuePairs;
          }
          catch (final ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, varValuePairs);
          }
          final Object varValue = varPair.getCar();
          final Object var = lists.car.apply1(varValue);
          final Object valueThunk = lists.cadr.apply1(varValue);
          Symbol name;
          try {
            name = (Symbol)var;
          }
          catch (final ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-global-var-environment", 0, var);
          }
          this.addToGlobalVarEnvironment(name, Scheme.applyToArgs.apply1(valueThunk));
          varValuePairs = varPair.getCdr();
        }
        // Init thunks run only after every component exists and is bound, since they set
        // properties by component name. A descriptor whose thunk is Boolean.FALSE is skipped.
        Object initDescriptors = reversedComponents;
        while (initDescriptors != LList.Empty) {
          Pair initPair;
          try {
            initPair = (Pair)initDescriptors;
          }
          catch (final ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, initDescriptors);
          }
          final Object componentInfo = initPair.getCar();
          lists.caddr.apply1(componentInfo);
          final Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
          initDescriptors = initPair.getCdr();
        }
        // callInitialize on each component field comes last, after all properties have been set,
        // in the same component order.
        Object initializeDescriptors = reversedComponents;
        while (initializeDescriptors != LList.Empty) {
          Pair initializePair;
          try {
            initializePair = (Pair)initializeDescriptors;
          }
          catch (final ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, initializeDescriptors);
          }
          final Object componentInfo = initializePair.getCar();
          final Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          this.callInitialize(SlotGet.field.apply2(this, componentName));
          initializeDescriptors = initializePair.getCdr();
        }
      }
      catch (final YailRuntimeError yailRuntimeError) {
        // Only YailRuntimeError is caught here; it ends the remaining steps and is reported
        // through processException.
        this.processException(yailRuntimeError);
      }
    }
    catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Returns defaultValue when the environment is still null or the name is unbound; the
   * one-argument overload passes Boolean.FALSE.
   */
  public Object lookupInFormEnvironment(final Symbol name, final Object defaultValue) {
    final boolean isBound = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name);
    return isBound ? this.form$Mnenvironment.get(name) : defaultValue;
  }
  
  /**
   * Unlike lookupInFormEnvironment, this has no null check, so run must have created the
   * environment first.
   */
  public boolean isBoundInFormEnvironment(final Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }
  
  public void addToGlobalVarEnvironment(final Symbol name, final Object value) {
    // Global bindings come only from the global-variable loop in $define or from the Scheme
    // wrapper for this method.
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
    this.global$Mnvar$Mnenvironment.put(name, value);
  }
  
  /**
   * Prepends a (component . event) pair; $define reads car as the component name and cdr as the
   * event name.
   */
  public void addToEvents(final Object component, final Object event) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component, event), this.events$Mnto$Mnregister);
  }
  
  /**
   * Prepends a four-element descriptor in the order $define reads it with car, cadr, caddr and
   * cadddr.
   */
  public void addToComponents(final Object container$Mnname, final Object component$Mntype, final Object component$Mnname, final Object init$Mnthunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
  }
  
  /**
   * Prepends a (name thunk) pair that $define later reverses and evaluates.
   */
  public void addToGlobalVars(final Object name, final Object thunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, thunk), this.global$Mnvars$Mnto$Mncreate);
  }
  
  /**
   * Accepts any object; $define passes each entry to force in the order they were added.
   */
  public void addToFormDoAfterCreation(final Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }
  
  /**
   * A null error is passed on as null rather than converted to text.
   */
  public void sendError(final Object error) {
    RetValManager.sendError((error == null) ? null : error.toString());
  }
  
  /**
   * getMessage is looked up by name and then called, so any object with that method works, not
   * only Throwable. The alert uses the YailRuntimeError error type, or Runtime Error for anything
   * else, and End Application as its last argument.
   */
  public void processException(final Object ex) {
    try {
      final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, InstallWindows10.Get$Message));
      RuntimeErrorAlert.alert(this, (message == null) ? null : message.toString(), (ex instanceof YailRuntimeError) ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
    }
    catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Returns true only when the name is bound, bound to this very component, and the handler ran
   * without throwing. An unbound name unregisters the component-event pair with EventDispatcher. A
   * name bound to a different object returns false without calling any handler.
   */
  @Override
  public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args) {
    boolean result = true;
    final SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    if (this.isBoundInFormEnvironment(componentSymbol)) {
      if (this.lookupInFormEnvironment(componentSymbol) == component) {
        final Object handler = this.lookupHandler(componentName, eventName);
        try {
          // Event arguments become a Scheme list that is spread as the handler's arguments; the
          // handler's return value is ignored.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        }
        catch (final PermissionException e) {
          e.printStackTrace();
          // A PermissionNeeded event of the form itself is not turned into PermissionDenied again
          if (this != component || !IsEqual.apply(eventName, "PermissionNeeded")) {
            this.PermissionDenied(component, eventName, e.getPermissionNeeded());
          }
          else {
            this.processException(e);
          }
          result = false;
        }
        catch (final Throwable ex) {
          this.androidLogForm(ex.getMessage());
          ex.printStackTrace();
          this.processException(ex);
          result = false;
        }
      }
      else {
        result = false;
      }
    }
    else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      result = false;
    }
    return result;
  }
  
  /**
   * Handles any$<Class>$<Event> handlers: for a Clock raising Timer it looks up any$Clock$Timer.
   * The handler receives the component, the notAlreadyHandled flag as a Scheme boolean, then the
   * event's own arguments. If nothing is bound, the lookup yields Boolean.FALSE and the event is
   * dropped. Failures are handled as in dispatchEvent, but nothing is returned.
   */
  @Override
  public void dispatchGenericEvent(final Component component, final String eventName, final boolean notAlreadyHandled, final Object[] args) {
    final SimpleSymbol genericEventName = misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(component), "$", eventName));
    final Object handler = this.lookupInFormEnvironment(genericEventName);
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      }
      catch (final PermissionException e) {
        e.printStackTrace();
        if (this != component || !IsEqual.apply(eventName, "PermissionNeeded")) {
          this.PermissionDenied(component, eventName, e.getPermissionNeeded());
        }
        else {
          this.processException(e);
        }
      }
      catch (final Throwable ex) {
        this.androidLogForm(ex.getMessage());
        ex.printStackTrace();
        this.processException(ex);
      }
    }
  }
  
  /**
   * Null names are passed on as null. An unbound handler name yields Boolean.FALSE from
   * lookupInFormEnvironment.
   */
  public Object lookupHandler(final Object componentName, final Object eventName) {
    final String fullEventName = EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), (eventName != null) ? eventName.toString() : null);
    return this.lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
  }
  
  /**
   * Joins the names of the given symbols into one interned symbol, e.g. Clock1 and Timer give
   * Clock1Timer. Any element that is not a Symbol throws WrongType.
   */
  public static SimpleSymbol symbolAppend(final Object[] argsArray) throws Throwable {
    final LList symbols = LList.makeList(argsArray, 0);
    LList names = LList.Empty;
    Object remaining = symbols;
    while (remaining != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair)remaining;
      }
      catch (final ClassCastException e) {
        throw new WrongType(e, "arg0", -2, remaining);
      }
      remaining = pair.getCdr();
      final Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol)car;
      }
      catch (final ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      // Names are collected newest-first; reverseInPlace then restores the argument order before
      // string-append joins them.
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    final Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence)joined;
    }
    catch (final ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, joined);
    }
    return misc.string$To$Symbol(sequence);
  }
  
  /**
   * Boolean.FALSE, not null, marks an unbound name, so callers such as dispatchGenericEvent test
   * against Boolean.FALSE.
   */
  public Object lookupInFormEnvironment(final Symbol name) {
    return this.lookupInFormEnvironment(name, Boolean.FALSE);
  }
  
  /**
   * Runnable entry used by $define. run(ctx) writes into VoidConsumer instead of the caller's
   * consumer, and the saved consumer, together with any throwable caught, is passed to
   * ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    final CallContext ctx = CallContext.getInstance();
    final Consumer result = ctx.consumer;
    ctx.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      this.run(ctx);
      error = null;
    }
    catch (final Throwable ex) {
      error = ex;
    }
    ModuleBody.runCleanup(ctx, error, result);
  }
  
  /**
   * Creates the frame and the ModuleMethods that dispatch to it. frame.mainForm must be set before
   * any of them is applied, since the frame's branches call through it. Each selector number must
   * match a case in InstallWindows10Frame, and the static thunks are replaced each time an
   * instance is built.
   */
  public InstallWindows10() {
    ModuleInfo.register(this);
    final InstallWindows10Frame frame = new InstallWindows10Frame();
    frame.mainForm = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, InstallWindows10.Get$Mnsimple$Mnname, 4097);
    this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, InstallWindows10.Android$Mnlog$Mnform, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, InstallWindows10.Add$Mnto$Mnform$Mnenvironment, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, InstallWindows10.Lookup$Mnin$Mnform$Mnenvironment, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, InstallWindows10.Is$Mnbound$Mnin$Mnform$Mnenvironment, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, InstallWindows10.Add$Mnto$Mnglobal$Mnvar$Mnenvironment, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, InstallWindows10.Add$Mnto$Mnevents, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, InstallWindows10.Add$Mnto$Mncomponents, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, InstallWindows10.Add$Mnto$Mnglobal$Mnvars, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, InstallWindows10.Add$Mnto$Mnform$Mndo$Mnafter$Mncreation, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 13, InstallWindows10.Send$Mnerror, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 15, InstallWindows10.Dispatch$Event, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 16, InstallWindows10.Dispatch$Generic$Event, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 17, InstallWindows10.Lookup$Mnhandler, 8194);
    // The thunks get no Scheme name; only their selectors tie them to the *Body methods through
    // apply0.
    InstallWindows10.nullValueThunk = new ModuleMethod(frame, 18, null, 0);
    InstallWindows10.nullValueThunk.setProperty("source-location", "/tmp/runtime2837161300972154499.scm:622");
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    InstallWindows10.formPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
    InstallWindows10.label1ThunkRepl = new ModuleMethod(frame, 21, null, 0);
    InstallWindows10.label1Thunk = new ModuleMethod(frame, 22, null, 0);
    InstallWindows10.label2ThunkRepl = new ModuleMethod(frame, 23, null, 0);
    InstallWindows10.label2Thunk = new ModuleMethod(frame, 24, null, 0);
    InstallWindows10.clock1ThunkRepl = new ModuleMethod(frame, 25, null, 0);
    InstallWindows10.clock1Thunk = new ModuleMethod(frame, 26, null, 0);
    this.Clock1$Timer = new ModuleMethod(frame, 27, InstallWindows10.Clock1$Timer$Name, 0);
  }
  
  // Throws any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
    // The unchecked cast leaves the throwable as it is, so checked exceptions pass through; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) t;
  }
}
