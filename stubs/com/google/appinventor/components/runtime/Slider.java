// Stand-in for App Inventor's Slider: a seek bar that raises PositionChanged(thumbPosition).
package com.google.appinventor.components.runtime;

import android.widget.SeekBar;

public class Slider extends SeekBar {
   public Slider(Form form) {
      super(form);
      form.layout.addView(this);
      setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
         public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Sends raw progress; App Inventor scales it to MinValue–MaxValue.
            form.raise(Slider.this, "PositionChanged", (float) progress);
         }

         public void onStartTrackingTouch(SeekBar bar) {
         }

         public void onStopTrackingTouch(SeekBar bar) {
         }
      });
   }
}
