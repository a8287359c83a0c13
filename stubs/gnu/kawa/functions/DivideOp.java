// Stand-in for Kawa's gnu.kawa.functions.DivideOp: quotient truncates toward zero, modulo takes
// the sign of the divisor.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

public class DivideOp {
   public static final Procedure quotient = args -> AddOp.arith(args, (a, b) -> a / b, (a, b) -> {
      double q = a / b;
      return q < 0 ? Math.ceil(q) : Math.floor(q);
   });
   public static final Procedure modulo = args -> AddOp.arith(args, Math::floorMod, (a, b) -> a - b * Math.floor(a / b));
}
