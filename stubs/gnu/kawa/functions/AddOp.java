// Stand-in for Kawa's gnu.kawa.functions.AddOp: + and - on Java numbers. Two whole numbers give a
// whole number, anything else a double.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.util.function.DoubleBinaryOperator;
import java.util.function.LongBinaryOperator;

public class AddOp {
   public static final Procedure $Pl = args -> arith(args, Long::sum, Double::sum);
   public static final Procedure $Mn = args -> arith(args, (a, b) -> a - b, (a, b) -> a - b);

   static Object arith(Object[] args, LongBinaryOperator whole, DoubleBinaryOperator real) {
      Number a = (Number) args[0];
      Number b = (Number) args[1];
      return isWhole(a) && isWhole(b) ? (Object) whole.applyAsLong(a.longValue(), b.longValue())
            : (Object) real.applyAsDouble(a.doubleValue(), b.doubleValue());
   }

   static boolean isWhole(Number n) {
      return n instanceof Long || n instanceof Integer;
   }
}
