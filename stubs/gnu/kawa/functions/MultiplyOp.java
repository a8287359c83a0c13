// Stand-in for Kawa's gnu.kawa.functions.MultiplyOp: * on Java numbers.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

public class MultiplyOp {
   public static final Procedure $St = args -> AddOp.arith(args, (a, b) -> a * b, (a, b) -> a * b);
}
