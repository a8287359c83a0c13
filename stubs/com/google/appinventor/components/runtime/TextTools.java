// Stand-in for the TextTools extension: text between two markers, and the app's package name.
package com.google.appinventor.components.runtime;

public class TextTools {
   final Form form;

   public TextTools(Form form) {
      this.form = form;
   }

   /** The text after the first start marker up to the next end marker; "" when either is missing. */
   public String GetTextBetween(String text, String start, String end) {
      int from = text.indexOf(start);
      int to = from < 0 ? -1 : text.indexOf(end, from + start.length());
      return to < 0 ? "" : text.substring(from + start.length(), to);
   }

   public String PackageName() {
      return this.form.getPackageName();
   }
}
