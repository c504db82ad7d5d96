/*
 * Routes calls on the screen's ModuleMethods back to the InstallWindows10 instance held in
 * mainForm. Kawa first calls a matchN method, which checks argument types by selector and stores
 * them in the CallContext, with pc set to the argument count. It then calls the applyN method,
 * which casts again and invokes the Java method for that selector. Selectors and argument counts
 * here must match those the InstallWindows10 constructor gives each ModuleMethod, and unknown
 * selectors fall through to ModuleBody.
 */
package valvadex.ai_kourtiskostadinos.WindowsInstallation;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class InstallWindows10Frame extends ModuleBody
{
    /**
     * Set by the InstallWindows10 constructor. Every instance-method branch calls through it, so
     * it must be non-null before any ModuleMethod is applied.
     */
    InstallWindows10 mainForm;
    
    /**
     * Selectors 18 to 27 take no arguments and are always accepted; pc 0 records that no value was
     * stored.
     */
    @Override
    public int match0(final ModuleMethod moduleMethod, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 18: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 19: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 20: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 24: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 22: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 25: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 21: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 26: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 23: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 27: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            default: {
                return super.match0(moduleMethod, callContext);
            }
        }
    }
    
    /**
     * Selector 18 is the null-value thunk, 19 is $define, 20 the form properties thunk, 21 to 26
     * the component thunks, and 27 the Timer handler. The order of the cases does not matter.
     * Branches for void methods return Values.empty.
     */
    @Override
    public Object apply0(final ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 18: {
                return InstallWindows10.nullValueThunkBody();
            }
            case 19: {
                // Runs the full screen build on mainForm; the build returns nothing, so the call
                // yields Values.empty.
                this.mainForm.$define();
                return Values.empty;
            }
            case 20: {
                return InstallWindows10.formPropertiesThunkBody();
            }
            case 24: {
                return InstallWindows10.label2ThunkBody();
            }
            case 22: {
                return InstallWindows10.label1ThunkBody();
            }
            case 25: {
                return InstallWindows10.clock1ThunkReplBody();
            }
            case 21: {
                return InstallWindows10.label1ThunkReplBody();
            }
            case 26: {
                return InstallWindows10.clock1ThunkBody();
            }
            case 23: {
                return InstallWindows10.label2ThunkReplBody();
            }
            case 27: {
                // The Timer handler's result, from opening the Reboot screen, is passed back to
                // the caller.
                return this.mainForm.Clock1$Timer();
            }
            default: {
                return super.apply0(moduleMethod);
            }
        }
    }
    
    /**
     * Accepts one argument for selectors 1, 2, 3, 5, 7, 12, 13 and 14. Selector 2 requires a
     * Bundle, and 5 and 7 require a Symbol; a mismatch returns a non-zero code without setting
     * proc.
     */
    @Override
    public int match1(final ModuleMethod moduleMethod, final Object value1, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 2: {
                // onCreate only accepts a Bundle; any other value, null included, is rejected here
                // before apply1 casts.
                if (value1 instanceof Bundle) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            }
            case 13: {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 12: {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 14: {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 3: {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 1: {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 7: {
                // Both name-based environment calls reject anything that is not a Symbol, null
                // included.
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            }
            case 5: {
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            }
            default: {
                return super.match1(moduleMethod, value1, callContext);
            }
        }
    }
    
    /**
     * Casts again and calls the method for the selector. Selector 5 reaches the one-argument
     * lookup, which falls back to Boolean.FALSE. Java booleans from isBoundInFormEnvironment come
     * back as Boolean.TRUE or Boolean.FALSE so Scheme code sees its own truth values.
     */
    @Override
    public Object apply1(final ModuleMethod moduleMethod, final Object arg1) throws Throwable {
        switch (moduleMethod.selector) {
            case 2: {
                Bundle bundle;
                try {
                    bundle = (Bundle)arg1;
                }
                catch (final ClassCastException ex) {
                    throw new WrongType(ex, "onCreate", 1, arg1);
                }
                this.mainForm.onCreate(bundle);
                return Values.empty;
            }
            case 13: {
                this.mainForm.sendError(arg1);
                return Values.empty;
            }
            case 12: {
                this.mainForm.addToFormDoAfterCreation(arg1);
                return Values.empty;
            }
            case 14: {
                this.mainForm.processException(arg1);
                return Values.empty;
            }
            case 1: {
                // Returns a Java String; a null argument throws NullPointerException inside
                // getSimpleName.
                return this.mainForm.getSimpleName(arg1);
            }
            case 3: {
                this.mainForm.androidLogForm(arg1);
                return Values.empty;
            }
            case 7: {
                Symbol symbol;
                try {
                    symbol = (Symbol)arg1;
                }
                catch (final ClassCastException ex) {
                    throw new WrongType(ex, "is-bound-in-form-environment", 1, arg1);
                }
                return this.mainForm.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol)arg1;
                }
                catch (final ClassCastException ex) {
                    throw new WrongType(ex, "lookup-in-form-environment", 1, arg1);
                }
                return this.mainForm.lookupInFormEnvironment(symbol);
            }
            default: {
                return super.apply1(moduleMethod, arg1);
            }
        }
    }
    
    /**
     * In the two-argument forms, add-to-form-environment (4), add-to-global-var-environment (8)
     * and the lookup with an explicit default (5) need a Symbol first. Selectors 9, 11 and 17 take
     * any values.
     */
    @Override
    public int match2(final ModuleMethod moduleMethod, final Object value1, final Object value2, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 4: {
                // A null or non-Symbol name is rejected before anything is stored.
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 11: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 9: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 17: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 8: {
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 5: {
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            default: {
                return super.match2(moduleMethod, value1, value2, callContext);
            }
        }
    }
    
    /**
     * Casts the stored values again and calls the method. A bad cast raises WrongType naming the
     * Scheme procedure and the argument position.
     */
    @Override
    public Object apply2(final ModuleMethod moduleMethod, final Object arg1, final Object arg2) throws Throwable {
        switch (moduleMethod.selector) {
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol)arg1;
                }
                catch (final ClassCastException ex) {
                    throw new WrongType(ex, "add-to-form-environment", 1, arg1);
                }
                this.mainForm.addToFormEnvironment(symbol, arg2);
                return Values.empty;
            }
            case 11: {
                this.mainForm.addToGlobalVars(arg1, arg2);
                return Values.empty;
            }
            case 9: {
                this.mainForm.addToEvents(arg1, arg2);
                return Values.empty;
            }
            case 17: {
                // Returns the handler, or Boolean.FALSE, from lookupHandler unchanged.
                return this.mainForm.lookupHandler(arg1, arg2);
            }
            case 8: {
                Symbol symbol;
                try {
                    symbol = (Symbol)arg1;
                }
                catch (final ClassCastException ex) {
                    throw new WrongType(ex, "add-to-global-var-environment", 1, arg1);
                }
                this.mainForm.addToGlobalVarEnvironment(symbol, arg2);
                return Values.empty;
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol)arg1;
                }
                catch (final ClassCastException ex) {
                    throw new WrongType(ex, "lookup-in-form-environment", 1, arg1);
                }
                // Selector 5 with two arguments reaches the lookup overload that takes an explicit
                // default, so a Scheme caller can choose its own value in place of Boolean.FALSE.
                return this.mainForm.lookupInFormEnvironment(symbol, arg2);
            }
            default: {
                return super.apply2(moduleMethod, arg1, arg2);
            }
        }
    }
    
    /**
     * In the four-argument forms, dispatchEvent (15) checks every argument's type,
     * dispatchGenericEvent (16) checks all but the third, and add-to-components (10) takes any
     * values. Checks stop at the first mismatch, leaving earlier values stored in callContext but
     * proc unset.
     */
    @Override
    public int match4(final ModuleMethod moduleMethod, final Object value1, final Object value2, final Object value3, final Object value4, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 16: {
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = value1;
                // Event names must be java.lang.String instances; any other CharSequence is
                // rejected.
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = value2;
                // The third argument is stored without a check; apply4 treats any value except
                // Boolean.FALSE as true.
                callContext.value3 = value3;
                if (!(value4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            case 15: {
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = value1;
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = value3;
                // The event arguments must arrive as an Object[], which dispatchEvent turns into a
                // Scheme list.
                if (!(value4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            case 10: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            default: {
                return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
            }
        }
    }
    
    /**
     * Casts the stored values again before calling the form. A failed cast raises WrongType with
     * the method name and the argument position.
     */
    @Override
    public Object apply4(final ModuleMethod moduleMethod, final Object arg1, final Object arg2, final Object arg3, final Object arg4) throws Throwable {
        switch (moduleMethod.selector) {
            case 16: {
                Component component;
                try {
                    component = (Component)arg1;
                }
                catch (final ClassCastException ex) {
                    throw new WrongType(ex, "dispatchGenericEvent", 1, arg1);
                }
                String eventName;
                try {
                    eventName = (String)arg2;
                }
                catch (final ClassCastException ex) {
                    throw new WrongType(ex, "dispatchGenericEvent", 2, arg2);
                }
                // Scheme truth applies: only Boolean.FALSE gives false, so even null gives true.
                final boolean notAlreadyHandled = arg3 != Boolean.FALSE;
                Object[] args;
                try {
                    args = (Object[])arg4;
                }
                catch (final ClassCastException ex) {
                    throw new WrongType(ex, "dispatchGenericEvent", 4, arg4);
                }
                // Generic dispatch returns nothing, so the call yields Values.empty.
                this.mainForm.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                return Values.empty;
            }
            case 15: {
                Component component;
                try {
                    component = (Component)arg1;
                }
                catch (final ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 1, arg1);
                }
                String componentName;
                try {
                    componentName = (String)arg2;
                }
                catch (final ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try {
                    eventName = (String)arg3;
                }
                catch (final ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 3, arg3);
                }
                Object[] args;
                try {
                    args = (Object[])arg4;
                }
                catch (final ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 4, arg4);
                }
                // The Java boolean is boxed as Boolean.TRUE or Boolean.FALSE for Scheme callers.
                return this.mainForm.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 10: {
                // Queues a descriptor in the same way as the compiled branch in run.
                this.mainForm.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            }
            default: {
                return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
            }
        }
    }
}
