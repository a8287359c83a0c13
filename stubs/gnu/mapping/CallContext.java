// Stand-in for Kawa's gnu.mapping.CallContext: where a module's matchN leaves the call it accepted.
package gnu.mapping;

public class CallContext {
   public Procedure proc;
   public int pc;
   public Object value1;
}
