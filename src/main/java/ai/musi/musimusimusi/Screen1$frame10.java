/*
 * Holds range tests on a shared $selectionIndex for the screen's runtime. Each ModuleMethod field
 * takes zero arguments and carries a selector. Kawa reaches the matching Java method through
 * match0 and then apply0, which both switch on that selector. isSearchPicked hands the two search
 * tests to the runtime as procedures, so the index is read only inside them. abovePlaylistLow and
 * belowPlaylistHigh run the same two comparisons against Lit896 and Lit898. isSearchEmpty is
 * static and reads a component property instead of the field.
 */
package ai.musi.musimusimusi;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame10 extends ModuleBody {
   /**
    * Read by all four comparisons; when it holds a Package instance, the read signals an "Unbound
    * Variable" runtime error naming Lit881 instead of comparing.
    */
   Object $selectionIndex;
   /**
    * The last constructor argument 0 means no arguments, by the same encoding as 4097 for one;
    * each selector must match a case in apply0 and match0.
    */
   final ModuleMethod aboveSearchLow = new ModuleMethod(this, 14, null, 0);
   final ModuleMethod belowSearchHigh = new ModuleMethod(this, 15, null, 0);
   final ModuleMethod isSearchPicked = new ModuleMethod(this, 16, null, 0);
   final ModuleMethod abovePlaylistLow = new ModuleMethod(this, 17, null, 0);
   final ModuleMethod belowPlaylistHigh = new ModuleMethod(this, 18, null, 0);

   /**
    * Static, run as selector 4 of Screen1$frame: true when property Lit70 of Lit444 equals the
    * empty string.
    */
   static Object isSearchEmpty() throws Throwable {
      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(Screen1.Lit444, Screen1.Lit70), ""), Screen1.Lit891, "=");
   }

   /**
    * Both range tests go in as procedures rather than values, so the runtime can skip the second
    * one. Selector 14 runs aboveSearchLow and selector 15 runs belowSearchHigh.
    */
   Object isSearchPicked() throws Throwable {
      return runtime.processAndDelayed$V(new Object[]{this.aboveSearchLow, this.belowSearchHigh});
   }

   /**
    * The test is strict: an index equal to Lit887 gives false, so the lower bound itself never
    * counts as picked.
    */
   Object aboveSearchLow() throws Throwable {
      return runtime.callYailPrimitive(Scheme.numGrt, LList.list2(this.$selectionIndex instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit881), " is not bound in the current context"), "Unbound Variable") : this.$selectionIndex, Screen1.Lit887), Screen1.Lit888, ">");
   }

   /**
    * Upper-bound half of the pair started by isSearchPicked. Together they hold only when Lit887 <
    * index < Lit889.
    */
   Object belowSearchHigh() throws Throwable {
      return runtime.callYailPrimitive(Scheme.numLss, LList.list2(this.$selectionIndex instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit881), " is not bound in the current context"), "Unbound Variable") : this.$selectionIndex, Screen1.Lit889), Screen1.Lit890, "<");
   }

   /**
    * Same shape as aboveSearchLow with bound Lit896; together with belowPlaylistHigh it covers the
    * open range Lit896 < index < Lit898, bounds excluded.
    */
   Object abovePlaylistLow() throws Throwable {
      return runtime.callYailPrimitive(Scheme.numGrt, LList.list2(this.$selectionIndex instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit881), " is not bound in the current context"), "Unbound Variable") : this.$selectionIndex, Screen1.Lit896), Screen1.Lit897, ">");
   }

   Object belowPlaylistHigh() throws Throwable {
      return runtime.callYailPrimitive(Scheme.numLss, LList.list2(this.$selectionIndex instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit881), " is not bound in the current context"), "Unbound Variable") : this.$selectionIndex, Screen1.Lit898), Screen1.Lit899, "<");
   }

   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      // Dispatches on the selector stored in the ModuleMethod, not on its field name; unknown
      // selectors go to ModuleBody.
      switch(method.selector) {
      case 14:
         return this.aboveSearchLow();
      case 15:
         return this.belowSearchHigh();
      case 16:
         return this.isSearchPicked();
      case 17:
         return this.abovePlaylistLow();
      case 18:
         return this.belowPlaylistHigh();
      default:
         return super.apply0(method);
      }
   }

   @Override
   public int match0(ModuleMethod proc, CallContext context) {
      // Returning 0 accepts a zero-argument call for selectors 14 to 18, and pc 0 pairs with
      // apply0, as pc 1 pairs with apply1 in the one-argument matchers; other selectors are passed
      // up to ModuleBody.
      switch(proc.selector) {
      case 14:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 15:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 16:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 17:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 18:
         context.proc = proc;
         context.pc = 0;
         return 0;
      default:
         return super.match0(proc, context);
      }
   }
}
