// Stand-in for App Inventor's Label: a text view on the screen.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label extends TextView {
   public Label(Form form) {
      super(form);
      form.layout.addView(this);
   }

   public void Text(String text) {
      setText(text);
   }

   public int TextColor() {
      return getCurrentTextColor();
   }
}
