package ai.musi.musimusimusi;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;

import kawa.lib.strings;

/**
 * Closure frame holding the captured Width. Selector 6 routes its one argument to createRow.
 */
public class Screen1$frame5 extends ModuleBody {
  Object $Width;

  /**
   * Passes the looked-up component and $number plus Lit341 as the two method arguments. A Package
   * value marks an unbound variable, so the call raises an Unbound Variable error before the
   * component is touched.
   */
  static Object removeRow(Object $number) throws Throwable {
    return runtime.callComponentMethod(Screen1.Lit139, Screen1.Lit228,
        LList.list2(runtime.lookupInCurrentFormEnvironment(Screen1.Lit137),
            runtime.callYailPrimitive(AddOp.$Pl,
                LList.list2(Screen1.Lit341,
                    $number instanceof Package
                    ? runtime.signalRuntimeError(
                        strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit143), " is not bound in the current context"), "Unbound Variable")
                    : $number),
                Screen1.Lit354, "+")), Screen1.Lit355);
  }

  /**
   * Builds one argument list for a single component call: the component, an empty string, $number
   * plus Lit345, the width, then Lit147 times ($number minus Lit11) minus Lit149, and further fixed
   * values. Each read of $number repeats the unbound check, so an unbound $number fails at its first
   * use.
   */
  Object createRow(Object $number) throws Throwable {
    Pair args = LList.list1(runtime.lookupInCurrentFormEnvironment(Screen1.Lit137));
    // Arguments are matched by position, so reordering these chain4 calls changes which value the
    // component receives.
    LList.chain4(LList.chain4(LList.chain4(args, "", runtime.callYailPrimitive(AddOp.$Pl, LList.list2(Screen1.Lit345,
        $number instanceof Package
        ? runtime.signalRuntimeError(
            strings.stringAppend("The variable ", runtime
                .getDisplayRepresentation(Screen1.Lit143), " is not bound in the current context"), "Unbound Variable")
          : $number), Screen1.Lit357, "+"),
           $Width instanceof Package
            ? runtime.signalRuntimeError(
                   strings.stringAppend("The variable ", runtime.
                   getDisplayRepresentation(Screen1.Lit146), " is not bound in the current context"), "Unbound Variable")
            : $Width, Screen1.Lit147),
        Screen1.Lit11, runtime.callYailPrimitive(AddOp.$Mn, 
        LList.list2(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(Screen1.Lit147, runtime.
        callYailPrimitive(AddOp.$Mn, LList.list2(
        $number instanceof Package
        ? runtime.signalRuntimeError(
            strings.stringAppend("The variable ",
        runtime.getDisplayRepresentation(Screen1.Lit143),
                    " is not bound in the current context"), "Unbound Variable")
                    : $number, Screen1.Lit11),
                    Screen1.Lit358, "-")),
                    Screen1.Lit359, "*"),
                    Screen1.Lit149),
                    Screen1.Lit360, "-"),
                    runtime.getProperty$1(Screen1.Lit239, Screen1.Lit54),
                    Screen1.Lit13),
                    Screen1.Lit47, Screen1.Lit13, Screen1.Lit13, "Roboto-Regular.ttf");
    // args is the head of the chained list, so it carries every argument built above.
    return runtime.callComponentMethod(Screen1.Lit139, Screen1.Lit142, args, Screen1.Lit361);
  }

   /**
    * 4097 is Kawa's arity encoding for exactly one argument. Selector 6 must agree with apply1 and
    * match1.
    */
   final ModuleMethod createRow = new ModuleMethod(this, 6, null, 4097);


  public Object apply1(ModuleMethod moduleMethod, Object $number) throws Throwable {
    return moduleMethod.selector == 6 ? createRow($number) : super.apply1(moduleMethod, $number);
  }

  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    if (moduleMethod.selector != 6) {
      return super.match1(moduleMethod, obj, callContext);
    }

    callContext.value1 = obj;
    callContext.proc = moduleMethod;
    // pc 1 makes the call context dispatch through apply1 with value1.
    callContext.pc = 1;
    return 0;
  }
}
