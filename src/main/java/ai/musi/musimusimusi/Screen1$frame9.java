package ai.musi.musimusimusi;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

/**
 * Frame capturing tempPlaylist. Selector 13 routes its one argument to addIfNotDeleted.
 */
public class Screen1$frame9 extends ModuleBody {
  Object $tempPlaylist;

  /**
   * Appends $number to the global list in place. An unbound $number raises an error first, so
   * nothing is added.
   */
  static Object addMark(Object $number) throws Throwable {
    return runtime.callYailPrimitive(
        runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex,
        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit23, runtime.$Stthe$Mnnull$Mnvalue$St),
            $number instanceof Package
                ? runtime.signalRuntimeError(
                    strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit143), " is not bound in the current context"), "Unbound Variable")
                : $number),
                Screen1.Lit858, "add items to list");
  }

  /**
   * Copies the entry at $number from the Lit22 list into tempPlaylist unless the Lit23 list
   * holds "DEL" at that same index. The two lists are read with one index, so their entries must
   * stay aligned. Any result other than Boolean.FALSE counts as true. For a "DEL" entry nothing is
   * added and Values.empty, meaning no value, is returned.
   */
  Object addIfNotDeleted(Object $number) throws Throwable {
      return runtime.callYailPrimitive(
          runtime.yail$Mnnot$Mnequal$Qu,
          LList.list2(runtime.callYailPrimitive(
                  runtime.yail$Mnlist$Mnget$Mnitem,
                  LList.list2(
                      runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit23, runtime.$Stthe$Mnnull$Mnvalue$St),
                      $number instanceof Package
                          ? runtime.signalRuntimeError(
                          strings.stringAppend("The variable ",
                              runtime.getDisplayRepresentation(Screen1.Lit143), " is not bound in the current context"), "Unbound Variable")
                          : $number),
                  Screen1.Lit861, "select list item"),
              "DEL"),
          Screen1.Lit862, "=")
          != Boolean.FALSE
          ? runtime.callYailPrimitive(
          runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex,
          LList.list2($tempPlaylist instanceof Package
                  ? runtime.signalRuntimeError(
                  strings.stringAppend("The variable ",
                      runtime.getDisplayRepresentation(Screen1.Lit863), " is not bound in the current context"), "Unbound Variable")
                  : $tempPlaylist,
              runtime.callYailPrimitive(
                  runtime.yail$Mnlist$Mnget$Mnitem,
                  LList.list2(
                      runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit22, runtime.$Stthe$Mnnull$Mnvalue$St),
                      $number instanceof Package
                              ? runtime.signalRuntimeError(
                              strings.stringAppend("The variable ",
                                  runtime.getDisplayRepresentation(Screen1.Lit143), " is not bound in the current context"), "Unbound Variable")
                              : $number),
                  Screen1.Lit864, "select list item")),
              Screen1.Lit865, "add items to list"):
              Values.empty;
  }


  /**
   * 4097 is Kawa's arity encoding for exactly one argument. Selector 13 must agree with apply1 and
   * match1.
   */
  final ModuleMethod addIfNotDeleted = new ModuleMethod(this, 13, null, 4097);

  public Object apply1(ModuleMethod moduleMethod, Object $number) throws Throwable {
    return moduleMethod.selector == 13 ? addIfNotDeleted($number) : super.apply1(moduleMethod, $number);
  }

  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    if (moduleMethod.selector != 13) {
      return super.match1(moduleMethod, obj, callContext);
    }

    callContext.value1 = obj;
    callContext.proc = moduleMethod;
    // pc 1 makes the call context dispatch through apply1 with value1.
    callContext.pc = 1;
    return 0;
  }
}
