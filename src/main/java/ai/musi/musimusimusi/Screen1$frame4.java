/*
 * Creates and removes indexed rows through methods of component Lit139. createRow, selector 5,
 * builds a thirteen-argument list from the row index, the shared $Width and fixed values, and
 * passes it to method Lit142. removeRow is static and passes the form value Lit137 and Lit341 plus
 * the index to method Lit228. Both check the index for a Package instance before using it.
 */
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

public class Screen1$frame4 extends ModuleBody {
   /**
    * createRow passes it as the fourth argument; a Package instance here raises the unbound error
    * naming Lit146.
    */
   Object $Width;
   /**
    * Selector 5 runs createRow. 4097 (1 + (1 << 12)) means exactly one argument.
    */
   final ModuleMethod createRow = new ModuleMethod(this, 5, null, 4097);

   /**
    * Static; Screen1$frame runs it as selector 1.
    */
   static Object removeRow(Object $number) throws Throwable {
      // The index is offset by Lit341 before the call, so removing index n addresses the value
      // Lit341 + n.
      return runtime.callComponentMethod(Screen1.Lit139, Screen1.Lit228, LList.list2(runtime.lookupInCurrentFormEnvironment(Screen1.Lit137), runtime.callYailPrimitive(AddOp.$Pl, LList.list2(Screen1.Lit341, $number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit143), " is not bound in the current context"), "Unbound Variable") : $number), Screen1.Lit342, "+")), Screen1.Lit343);
   }

   /**
    * Argument order: the Lit137 value, "", Lit345 + $number, $Width, Lit147, Lit11, Lit147 *
    * ($number - Lit11) - Lit149, property Lit54 of Lit239, Lit13, Lit47, Lit13, Lit13 and the font
    * file name. The seventh value grows by Lit147 for each step in $number, and when $number
    * equals Lit11 it is 0 - Lit149.
    */
   Object createRow(Object $number) throws Throwable {
      // chainN returns the last pair it adds, so the call gets the head, args.
      Pair args = LList.list1(runtime.lookupInCurrentFormEnvironment(Screen1.Lit137));
      LList.chain4(LList.chain4(LList.chain4(args, "", runtime.callYailPrimitive(AddOp.$Pl, LList.list2(Screen1.Lit345, $number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit143), " is not bound in the current context"), "Unbound Variable") : $number), Screen1.Lit346, "+"), this.$Width instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit146), " is not bound in the current context"), "Unbound Variable") : this.$Width, Screen1.Lit147), Screen1.Lit11, runtime.callYailPrimitive(AddOp.$Mn, LList.list2(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(Screen1.Lit147, runtime.callYailPrimitive(AddOp.$Mn, LList.list2($number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit143), " is not bound in the current context"), "Unbound Variable") : $number, Screen1.Lit11), Screen1.Lit347, "-")), Screen1.Lit348, "*"), Screen1.Lit149), Screen1.Lit349, "-"), runtime.getProperty$1(Screen1.Lit239, Screen1.Lit54), Screen1.Lit13), Screen1.Lit47, Screen1.Lit13, Screen1.Lit13, "Roboto-Regular.ttf");
      return runtime.callComponentMethod(Screen1.Lit139, Screen1.Lit142, args, Screen1.Lit350);
   }

   @Override
   public Object apply1(ModuleMethod method, Object o) throws Throwable {
      // Any other selector goes to ModuleBody's apply1.
      return method.selector == 5 ? this.createRow(o) : super.apply1(method, o);
   }

   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      // value1 carries the row index on to apply1, and pc 1 selects that one-argument path.
      if (proc.selector == 5) {
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      } else {
         return super.match1(proc, value1, context);
      }
   }
}
