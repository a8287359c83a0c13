/*
 * Holds a captured thumb position and tests it, through two zero-argument procedures with
 * selectors 11 and 12, against a global value: whether the difference exceeds or falls below fixed
 * limits. apply0 and match0 route those selectors to jumpedForward and jumpedBack and pass every
 * other selector to ModuleBody. Two static helpers read component state directly and use no frame
 * field.
 */
package ai.musi.musimusimusi;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame8 extends ModuleBody {
  /**
   * Must be assigned before either comparison runs; a Package value here counts as unbound and
   * makes both jumpedForward and jumpedBack raise an Unbound Variable error.
   */
  Object $thumbPosition;

  /**
   * Returns the Lit747 property of the Lit97 component as is, with no conversion to a boolean.
   */
  static Object isPlaying() throws Throwable {
    return runtime.getProperty$1(Screen1.Lit97, Screen1.Lit747);
  }

  /**
   * Returns the result of yail-equal between the Lit91 property of Lit99 and Lit748.
   */
  static Object isPlaylistShown() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.getProperty$1(Screen1.Lit99, Screen1.Lit91), Screen1.Lit748), Screen1.Lit749, "=");
  }

  Object jumpedForward() throws Throwable {

    // Subtracts the global Lit15, which falls back to the null value when unset, from
    // thumbPosition and tests whether the difference is greater than Lit75.
    return runtime.callYailPrimitive(Scheme.numGrt,
        LList.list2(runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(
                    $thumbPosition instanceof Package
                        ? runtime.signalRuntimeError(
                        strings.stringAppend("The variable ",
                            runtime.getDisplayRepresentation(Screen1.Lit750), " is not bound in the current context"), "Unbound Variable")
                        : $thumbPosition,
                    runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit15, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit751, "-"),
            Screen1.Lit75), Screen1.Lit752, ">");
  }




  /**
   * Same difference as jumpedForward, tested with less-than against Lit754. The global is looked up
   * again on each call.
   */
  Object jumpedBack() throws Throwable {
    return runtime.callYailPrimitive(Scheme.numLss,
        LList.list2(runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(
                    $thumbPosition instanceof Package
                        ? runtime.signalRuntimeError(
                        strings.stringAppend("The variable ",
                            runtime.getDisplayRepresentation(Screen1.Lit750), " is not bound in the current context"), "Unbound Variable")
                        : $thumbPosition,
                    runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit15, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit753, "-"),
            Screen1.Lit754), Screen1.Lit755, "<");
  }


  /**
   * These selector numbers must match the cases in apply0 and match0; the 0 declares that neither
   * procedure takes arguments.
   */
  final ModuleMethod jumpedForward = new ModuleMethod(this, 11, null, 0);
  final ModuleMethod jumpedBack = new ModuleMethod(this, 12, null, 0);

  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector)
    {
      case 11:
        return jumpedForward();
      case  12:
        return jumpedBack();
    }
    return super.apply0(moduleMethod);
  }

  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector)
    {
      case 11:
        callContext.proc = moduleMethod;
        // Storing the procedure and a pc of 0 records that no arguments were matched, and
        // returning 0 reports a successful match.
        callContext.pc = 0;
        return 0;
      case 12:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
    }

    // Any other selector falls through to ModuleBody's default handling.
    return super.match0(moduleMethod, callContext);
  }
}
