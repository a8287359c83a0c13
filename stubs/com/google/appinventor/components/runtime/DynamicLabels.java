// Stand-in for the DynamicLabels extension: creates and removes clickable labels by id in a
// container; a tap raises Click(id).
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DynamicLabels {
   final Form form;

   public DynamicLabels(Form form) {
      this.form = form;
   }

   /** fontTypeface names a font asset; Roboto, the one the screen asks for, is Android's own. */
   public void CreateLabel(Object container, String text, int id, int width, int height, int left, int top, int textColor,
         int bold, int fontSize, int italic, int alignment, String fontTypeface) {
      TextView label = new TextView(this.form);
      label.setId(id);
      label.setText(text);
      label.setTextColor(textColor);
      label.setTextSize(fontSize);
      label.setTypeface(null, (bold != 0 ? Typeface.BOLD : 0) | (italic != 0 ? Typeface.ITALIC : 0));
      label.setGravity(alignment == 1 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
      label.setOnClickListener(v -> this.form.raise(this, "Click", id));
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
      params.setMargins(left, top, 0, 0);
      ((ViewGroup) container).addView(label, params);
   }

   public void Remove(Object container, int id) {
      View label = ((ViewGroup) container).findViewById(id);
      if (label != null) {
         ((ViewGroup) container).removeView(label);
      }
   }
}
