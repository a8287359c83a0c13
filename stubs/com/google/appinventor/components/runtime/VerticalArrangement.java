// Stand-in for App Inventor's VerticalArrangement: a vertical layout on the screen.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

public class VerticalArrangement extends LinearLayout {
   public VerticalArrangement(Form form) {
      super(form);
      setOrientation(VERTICAL);
      form.layout.addView(this);
   }
}
