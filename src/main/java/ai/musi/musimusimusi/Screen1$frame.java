/*
 * Dispatches calls to the screen's procedures by selector number. Each ModuleMethod field carries
 * a selector. For the selectors they know, match0 and match1 accept the call by storing the
 * procedure, and any argument, in the CallContext. apply0 and apply1 then run the static method
 * for that selector on one of the numbered frame classes. Any other selector falls through to
 * ModuleBody, so for a call to work its selector must appear in the field, the match method and
 * the apply method of the same arity.
 */
package ai.musi.musimusimusi;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

/**
 * Screen1's module frame: the ModuleMethods through which the frames' static methods run as
 * procedures. Selectors 1 to 3 take one argument (4097), 4 and 7 none.
 */
public class Screen1$frame extends ModuleBody {
   final ModuleMethod removeResultRow = new ModuleMethod(this, 1, null, 4097);
   final ModuleMethod removePlaylistRow = new ModuleMethod(this, 2, null, 4097);
   final ModuleMethod addMark = new ModuleMethod(this, 3, null, 4097);
   final ModuleMethod isSearchEmpty = new ModuleMethod(this, 4, null, 0);
   final ModuleMethod lambda$Fn213 = new ModuleMethod(this, 7, null, 0);

   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      switch(method.selector) {
      case 4:
         return Screen1$frame10.isSearchEmpty();
      case 7:
         return Screen1$frame11.lambda214();
      default:
         return super.apply0(method);
      }
   }

   @Override
   public Object apply1(ModuleMethod method, Object o) throws Throwable {
      switch(method.selector) {
      case 1:
         // Selectors 1 and 2 run methods of the same name on two different frame classes.
         return Screen1$frame4.removeRow(o);
      case 2:
         return Screen1$frame5.removeRow(o);
      case 3:
         return Screen1$frame9.addMark(o);
      default:
         return super.apply1(method, o);
      }
   }

   @Override
   public int match0(ModuleMethod proc, CallContext context) {
      switch(proc.selector) {
      case 4:
      case 7:
         context.proc = proc;
         context.pc = 0;
         return 0;
      default:
         return super.match0(proc, context);
      }
   }

   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      switch(proc.selector) {
      case 1:
      case 2:
      case 3:
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      default:
         return super.match1(proc, value1, context);
      }
   }
}
