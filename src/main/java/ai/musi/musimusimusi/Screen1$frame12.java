/*
 * Builds one record string per list entry and appends it to the global list Lit24. addResult takes
 * an index and reads that item of $List. For the url, title and duration fields, it passes the
 * item with a start and an end marker to method Lit154 of Lit153. The pieces are joined in order
 * as url, title and a duration of the form quotient:remainder. The item is read and cut again for
 * each use: once each for url and title and three times on the duration path. Selector 23, with
 * one argument, is the only entry, through match1 and apply1.
 */
package ai.musi.musimusimusi;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.DivideOp;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame12 extends ModuleBody {
   /**
    * Read only by addResult; each of its five reads in a call signals the unbound error naming
    * Lit1064 if the field holds a Package instance.
    */
   Object $List;
   /**
    * Selector 23 with one argument by the 4097 encoding; apply1 and match1 both test for 23.
    */
   final ModuleMethod addResult = new ModuleMethod(this, 23, null, 4097);

   /**
    * The joined text is the url after "\"url\":[", then "];\"Title\":[" and the title, then
    * "];\"Durasi\":[", the duration and "];". For url u, title t and duration d that reads
    * "url":[u];"Title":[t];"Durasi":[d]; with the quotes as written. The method returns whatever
    * add-items-to-list returns.
    */
   Object addResult(Object $number) throws Throwable {
      // The duration is the text after "\"duration\":" up to ",\"". It is divided by Lit882 and
      // formatted with Lit13 decimals. The quotient by Lit602 gives the part before ':', and the
      // modulo by the same Lit602 gives the part after. When that remainder is below Lit149, Lit13
      // is joined in front of it. Only one branch of the test runs, so the remainder is worked out
      // twice, not three times.
      // chainN returns the last pair it adds, so the join gets the head, join.
      Pair join = LList.list1("\"url\":[");
      // Url uses the markers "\"stream_url\":\"" and "\",\"", and title uses "\"title\":\"" and
      // "\",\"". chain4 adds four parts, and the three chain1 calls add "\"Durasi\":[", the
      // duration and the closing "];", giving eight parts counting the head. An unbound $number
      // raises the error naming Lit143 at each of its five reads.
      LList.chain1(LList.chain1(LList.chain1(LList.chain4(join, runtime.callComponentMethod(Screen1.Lit153, Screen1.Lit154, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.$List instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1064), " is not bound in the current context"), "Unbound Variable") : this.$List, $number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit143), " is not bound in the current context"), "Unbound Variable") : $number), Screen1.Lit1066, "select list item"), "\"stream_url\":\"", "\",\""), Screen1.Lit1067), "];\"Title\":[", runtime.callComponentMethod(Screen1.Lit153, Screen1.Lit154, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.$List instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1064), " is not bound in the current context"), "Unbound Variable") : this.$List, $number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit143), " is not bound in the current context"), "Unbound Variable") : $number), Screen1.Lit1068, "select list item"), "\"title\":\"", "\",\""), Screen1.Lit1069), "];"), "\"Durasi\":["), runtime.callYailPrimitive(strings.string$Mnappend, LList.list3(runtime.callYailPrimitive(DivideOp.quotient, LList.list2(runtime.callYailPrimitive(runtime.format$Mnas$Mndecimal, LList.list2(runtime.callYailPrimitive(runtime.yail$Mndivide, LList.list2(runtime.callComponentMethod(Screen1.Lit153, Screen1.Lit154, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.$List instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1064), " is not bound in the current context"), "Unbound Variable") : this.$List, $number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit143), " is not bound in the current context"), "Unbound Variable") : $number), Screen1.Lit1070, "select list item"), "\"duration\":", ",\""), Screen1.Lit1071), Screen1.Lit882), Screen1.Lit1072, "yail-divide"), Screen1.Lit13), Screen1.Lit1073, "format as decimal"), Screen1.Lit602), Screen1.Lit1074, "quotient"), ":", runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.callYailPrimitive(DivideOp.modulo, LList.list2(runtime.callYailPrimitive(runtime.format$Mnas$Mndecimal, LList.list2(runtime.callYailPrimitive(runtime.yail$Mndivide, LList.list2(runtime.callComponentMethod(Screen1.Lit153, Screen1.Lit154, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.$List instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1064), " is not bound in the current context"), "Unbound Variable") : this.$List, $number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit143), " is not bound in the current context"), "Unbound Variable") : $number), Screen1.Lit1075, "select list item"), "\"duration\":", ",\""), Screen1.Lit1076), Screen1.Lit882), Screen1.Lit1077, "yail-divide"), Screen1.Lit13), Screen1.Lit1078, "format as decimal"), Screen1.Lit602), Screen1.Lit1079, "modulo"), Screen1.Lit149), Screen1.Lit1080, "<") != Boolean.FALSE ? runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(Screen1.Lit13, runtime.callYailPrimitive(DivideOp.modulo, LList.list2(runtime.callYailPrimitive(runtime.format$Mnas$Mndecimal, LList.list2(runtime.callYailPrimitive(runtime.yail$Mndivide, LList.list2(runtime.callComponentMethod(Screen1.Lit153, Screen1.Lit154, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.$List instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1064), " is not bound in the current context"), "Unbound Variable") : this.$List, $number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit143), " is not bound in the current context"), "Unbound Variable") : $number), Screen1.Lit1081, "select list item"), "\"duration\":", ",\""), Screen1.Lit1082), Screen1.Lit882), Screen1.Lit1083, "yail-divide"), Screen1.Lit13), Screen1.Lit1084, "format as decimal"), Screen1.Lit602), Screen1.Lit1085, "modulo")), Screen1.Lit1086, "join") : runtime.callYailPrimitive(DivideOp.modulo, LList.list2(runtime.callYailPrimitive(runtime.format$Mnas$Mndecimal, LList.list2(runtime.callYailPrimitive(runtime.yail$Mndivide, LList.list2(runtime.callComponentMethod(Screen1.Lit153, Screen1.Lit154, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.$List instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1064), " is not bound in the current context"), "Unbound Variable") : this.$List, $number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit143), " is not bound in the current context"), "Unbound Variable") : $number), Screen1.Lit1087, "select list item"), "\"duration\":", ",\""), Screen1.Lit1088), Screen1.Lit882), Screen1.Lit1089, "yail-divide"), Screen1.Lit13), Screen1.Lit1090, "format as decimal"), Screen1.Lit602), Screen1.Lit1091, "modulo")), Screen1.Lit1092, "join")), "];");
      // Lit24 is looked up in the form environment with the null value as fallback; string-append
      // gets the whole join list as its arguments, so it concatenates the eight parts in order.
      return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit24, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(strings.string$Mnappend, join, Screen1.Lit1093, "join")), Screen1.Lit1094, "add items to list");
   }

   @Override
   public Object apply1(ModuleMethod method, Object o) throws Throwable {
      // Any other selector falls through to ModuleBody.
      return method.selector == 23 ? this.addResult(o) : super.apply1(method, o);
   }

   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      // Keeps the index in value1 and sets pc 1 so the call ends in apply1.
      if (proc.selector == 23) {
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      } else {
         return super.match1(proc, value1, context);
      }
   }
}
