// Stand-in for the blocks runtime com.google.youngandroid.runtime: the form environment, argument
// coercion, the primitives the blocks call, and reflective access to components.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;

import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public class runtime {
   /** Thrown by signalRuntimeError; the form shows it in a dialog titled with its title. */
   public static class YailRuntimeError extends RuntimeException {
      public final String title;

      YailRuntimeError(String message, String title) {
         super(message);
         this.title = title;
      }
   }

   public static final Object $Stthe$Mnnull$Mnvalue$St = null;
   static final SimpleSymbol NUMBER = new SimpleSymbol("number");
   static final SimpleSymbol TEXT = new SimpleSymbol("text");
   static final SimpleSymbol LIST = new SimpleSymbol("list");
   /**
    * One static map for every form here, whereas App Inventor keeps an environment for each form.
    */
   static final HashMap<Object, Object> environment = new HashMap<>();

   public static final Procedure yail$Mnequal$Qu = a -> isEqual(a[0], a[1]);
   public static final Procedure yail$Mnnot$Mnequal$Qu = a -> !isEqual(a[0], a[1]);
   public static final Procedure yail$Mnlist$Mnget$Mnitem = a -> {
      List<?> list = (List<?>) a[0];
      int index = ((Number) a[1]).intValue();
      return index < 1 || index > list.size()
            ? signalRuntimeError("Select list item: Attempt to get item number " + index + " of a list of length " + list.size(), "Invalid list operation")
            : list.get(index - 1);
   };
   @SuppressWarnings("unchecked")
   public static final Procedure yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = a -> ((List<Object>) a[0]).add(a[1]);
   @SuppressWarnings("unchecked")
   public static final Procedure yail$Mnlist$Mnset$Mnitem$Ex = a -> ((List<Object>) a[0]).set(((Number) a[1]).intValue() - 1, a[2]);
   public static final Procedure yail$Mnlist$Mnlength = a -> ((List<?>) a[0]).size();
   public static final Procedure make$Mnyail$Mnlist = a -> new ArrayList<>(Arrays.asList(a));
   public static final Procedure string$Mnsplit = a -> new ArrayList<Object>(Arrays.asList(a[0].toString().split(Pattern.quote(a[1].toString()))));
   public static final Procedure string$Mncontains = a -> a[0].toString().contains(a[1].toString());
   public static final Procedure format$Mnas$Mndecimal = a -> new BigDecimal(a[0].toString()).setScale(((Number) a[1]).intValue(), RoundingMode.HALF_UP).toPlainString();
   public static final Procedure yail$Mndivide = a -> ((Number) a[0]).doubleValue() / ((Number) a[1]).doubleValue();
   public static final Procedure close$Mnapplication = a -> {
      Form.activeForm.finish();
      return null;
   };

   /** Coerces each argument by its type symbol (number, text, list; others pass) and applies proc. */
   public static Object callYailPrimitive(Object proc, Object args, Object types, Object name) throws Throwable {
      ArrayList<Object> raw = items(args);
      ArrayList<Object> coerced = new ArrayList<>();
      Iterator<Object> type = ((LList) types).iterator();
      for (Object arg : raw) {
         Object t = type.next();
         Object value = NUMBER.equals(t) ? toNumber(arg) : TEXT.equals(t) ? getDisplayRepresentation(arg) : arg;
         if (value == null || LIST.equals(t) && !(arg instanceof List)) {
            signalRuntimeError("The operation " + name + " cannot accept the arguments: " + getDisplayRepresentation(raw), "Bad arguments to " + name);
         }
         coerced.add(value);
      }
      return ((Procedure) proc).applyN(coerced.toArray());
   }

   public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
      // The types list is ignored here; App Inventor's runtime coerces each argument to its
      // declared type before the call.
      return invoke(component, method, items(args).toArray());
   }

   static ArrayList<Object> items(Object list) {
      ArrayList<Object> items = new ArrayList<>();
      ((LList) list).forEach(items::add);
      return items;
   }

   public static Object getProperty$1(Object component, Object property) throws Throwable {
      return invoke(component, property, new Object[0]);
   }

   public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
      // The type argument is ignored here, whereas App Inventor's runtime coerces the value by it
      // before setting.
      return invoke(component, property, new Object[]{value});
   }

   /** Calls the named component's public method of that name, converting numbers and text to its parameter types. */
   static Object invoke(Object component, Object name, Object[] args) throws Throwable {
      Object target = lookupInCurrentFormEnvironment(component);
      for (Method m : target.getClass().getMethods()) {
         if (m.getName().equals(name.toString()) && m.getParameterCount() == args.length) {
            Class<?>[] types = m.getParameterTypes();
            for (int i = 0; i < args.length; i++) {
               args[i] = types[i] == String.class ? getDisplayRepresentation(args[i])
                     : types[i] == int.class ? ((Number) toNumber(args[i])).intValue() : args[i];
            }
            try {
               Object result = m.invoke(target, args);
               return result instanceof Boolean ? Boolean.valueOf((Boolean) result) : result;
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         }
      }
      throw new NoSuchMethodException(component + "." + name);
   }

   public static Object lookupInCurrentFormEnvironment(Object name) {
      return environment.get(name);
   }

   public static Object addToCurrentFormEnvironment(Object name, Object value) {
      return environment.put(name, value);
   }

   public static Object lookupGlobalVarInCurrentFormEnvironment(Object name, Object dflt) {
      return environment.getOrDefault(name, dflt);
   }

   /**
    * Globals share the one map with components here; App Inventor keeps them in a separate
    * global-variable environment.
    */
   public static Object addGlobalVarToCurrentFormEnvironment(Object name, Object value) {
      return environment.put(name, value);
   }

   public static Object signalRuntimeError(Object message, Object title) {
      throw new YailRuntimeError(message.toString(), title.toString());
   }

   public static String getDisplayRepresentation(Object value) {
      // Plain String.valueOf here, so null shows as "null" and lists as "[a, b]"; App Inventor's
      // runtime formats values for display its own way.
      return String.valueOf(value);
   }

   public static Object processAndDelayed$V(Object[] thunks) throws Throwable {
      Object result = Boolean.TRUE;
      for (int i = 0; i < thunks.length && result != Boolean.FALSE; i++) {
         result = ((Procedure) thunks[i]).applyN(new Object[0]);
      }
      return result;
   }

   public static Object processOrDelayed$V(Object[] thunks) throws Throwable {
      Object result = Boolean.FALSE;
      for (int i = 0; i < thunks.length && result == Boolean.FALSE; i++) {
         result = ((Procedure) thunks[i]).applyN(new Object[0]);
      }
      return result;
   }

   public static Object yailForRange(Object body, Object start, Object end, Object step) throws Throwable {
      long last = ((Number) end).longValue();
      long by = ((Number) step).longValue();
      for (long i = ((Number) start).longValue(); by > 0 ? i <= last : i >= last; i += by) {
         ((Procedure) body).applyN(new Object[]{i});
      }
      return null;
   }

   static boolean isEqual(Object a, Object b) {
      Object x = toNumber(a);
      Object y = toNumber(b);
      return x != null && y != null ? ((Number) x).doubleValue() == ((Number) y).doubleValue() : Objects.equals(a, b);
   }

   /** A number, or numeric text as a number (whole text as a Long); null for anything else. */
   static Object toNumber(Object value) {
      if (value instanceof Number) {
         return value;
      }
      String text = String.valueOf(value).trim();
      if (!(value instanceof CharSequence) || !text.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) {
         return null;
      }
      try {
         return Long.valueOf(text);
      } catch (NumberFormatException e) {
         return Double.valueOf(text);
      }
   }
}
