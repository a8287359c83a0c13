// Stand-in for Kawa's gnu.expr.ModuleBody: a frame whose ModuleMethods it matches and applies by
// selector. The defaults refuse every selector.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
   public Object apply0(ModuleMethod method) throws Throwable {
      throw new IllegalArgumentException("no procedure with selector " + method.selector + " takes no argument");
   }

   public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
      throw new IllegalArgumentException("no procedure with selector " + method.selector + " takes one argument");
   }

   public int match0(ModuleMethod proc, CallContext context) {
      return -1;
   }

   public int match1(ModuleMethod proc, Object arg1, CallContext context) {
      return -1;
   }
}
