// Stand-in for App Inventor's TextBox: a text field on the screen.
package com.google.appinventor.components.runtime;

import android.widget.EditText;

public class TextBox extends EditText {
   public TextBox(Form form) {
      super(form);
      form.layout.addView(this);
   }

   public String Text() {
      return getText().toString();
   }
}
