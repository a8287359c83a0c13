/*
 * Gives the screen's runtime checks on a package name and two flags. lambda213 and lambda214
 * compare the result of method Lit551 on component Lit153 with a name taken from $responseContent
 * or with a fixed package string. lambda215 runs for one list index at a time and changes
 * $ISP_Block_Enable only while it equals false, so over many indices it stays true after the first
 * match. lambda216 and lambda217 read the two flags back. Calls arrive by selector through
 * match0/match1 and apply0/apply1.
 */
package ai.musi.musimusimusi;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class Screen1$frame11 extends ModuleBody {
   Object $responseContent;
   /**
    * Field names are one behind their targets: selector 19 runs lambda213, 20 runs lambda215, 21
    * runs lambda216 and 22 runs lambda217.
    */
   final ModuleMethod lambda$Fn212 = new ModuleMethod(this, 19, null, 0);
   final ModuleMethod lambda$Fn214 = new ModuleMethod(this, 20, null, 4097);
   final ModuleMethod lambda$Fn215 = new ModuleMethod(this, 21, null, 0);
   Object $CountryBlockEnable;
   final ModuleMethod lambda$Fn216 = new ModuleMethod(this, 22, null, 0);
   Object $ISP;
   Object $ISP_Block_Enable;

   /**
    * Static: true only when method Lit551 on Lit153, called with no arguments, returns exactly the
    * fixed package string.
    */
   static Object lambda214() throws Throwable {
      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callComponentMethod(Screen1.Lit153, Screen1.Lit551, LList.Empty, LList.Empty), "com.appybuilder.companiongold"), Screen1.Lit939, "=");
   }

   /**
    * Passes $responseContent with the markers "\"PackageName\":[" and "];" to method Lit154 of
    * Lit153, then tests whether the Lit551 result equals what comes back; an unbound
    * $responseContent raises the runtime error naming Lit914.
    */
   Object lambda213() throws Throwable {
      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callComponentMethod(Screen1.Lit153, Screen1.Lit551, LList.Empty, LList.Empty), runtime.callComponentMethod(Screen1.Lit153, Screen1.Lit154, LList.list3(this.$responseContent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit914), " is not bound in the current context"), "Unbound Variable") : this.$responseContent, "\"PackageName\":[", "];"), Screen1.Lit937)), Screen1.Lit938, "=");
   }

   /**
    * $number indexes the global list Lit26, looked up in the form environment with the null value
    * as fallback. Example: with the flag false, a first call whose item is contained in $ISP sets
    * it true; every later call then fails the equality test and leaves it true.
    */
   void lambda215(Object $number) throws Throwable {
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$ISP_Block_Enable instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit958), " is not bound in the current context"), "Unbound Variable") : this.$ISP_Block_Enable, Boolean.FALSE), Screen1.Lit959, "=") != Boolean.FALSE) {
         // Overwrites the flag with the contains result, so a miss leaves it false for the next
         // call.
         this.$ISP_Block_Enable = runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(this.$ISP instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit960), " is not bound in the current context"), "Unbound Variable") : this.$ISP, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit26, runtime.$Stthe$Mnnull$Mnvalue$St), $number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit143), " is not bound in the current context"), "Unbound Variable") : $number), Screen1.Lit961, "select list item")), Screen1.Lit962, "contains");
      }

   }

   Object lambda216() throws Throwable {
      return this.$CountryBlockEnable instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit964), " is not bound in the current context"), "Unbound Variable") : this.$CountryBlockEnable;
   }

   Object lambda217() throws Throwable {
      return this.$ISP_Block_Enable instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit958), " is not bound in the current context"), "Unbound Variable") : this.$ISP_Block_Enable;
   }

   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      switch(method.selector) {
      case 19:
         return this.lambda213();
      case 21:
         return this.lambda216();
      case 22:
         return this.lambda217();
      default:
         return super.apply0(method);
      }
   }

   @Override
   public Object apply1(ModuleMethod method, Object o) throws Throwable {
      // Selector 20 returns Values.empty because lambda215 yields nothing; the flag change is its
      // only effect.
      if (method.selector == 20) {
         this.lambda215(o);
         return Values.empty;
      } else {
         return super.apply1(method, o);
      }
   }

   @Override
   public int match0(ModuleMethod proc, CallContext context) {
      switch(proc.selector) {
      case 19:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 21:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 22:
         context.proc = proc;
         context.pc = 0;
         return 0;
      default:
         return super.match0(proc, context);
      }
   }

   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      // Stores the single argument in context.value1 and sets pc 1 so the call goes on to apply1.
      if (proc.selector == 20) {
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      } else {
         return super.match1(proc, value1, context);
      }
   }
}
