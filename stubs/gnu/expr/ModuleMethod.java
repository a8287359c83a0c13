// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module matches (match0/match1)
// and then runs (apply0/apply1) by its selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

public class ModuleMethod implements Procedure {
   public final ModuleBody module;
   public final int selector;

   public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
      this.module = module;
      this.selector = selector;
   }

   @Override
   public Object applyN(Object[] args) throws Throwable {
      CallContext context = new CallContext();
      // Two or more arguments always fail here; Kawa matches them via match2 through matchN.
      int matched = args.length == 0 ? this.module.match0(this, context)
            : args.length == 1 ? this.module.match1(this, args[0], context) : -1;
      if (matched != 0) {
         throw new IllegalArgumentException("selector " + this.selector + " does not take " + args.length + " argument(s)");
      }
      return context.pc == 0 ? this.module.apply0(this) : this.module.apply1(this, context.value1);
   }
}
