// Stand-in for App Inventor's Form: the screen, an Activity with a vertical root layout. It creates
// its components ($define), raises Initialize, and hands each event to dispatchEvent; a runtime
// error thrown by a handler is shown in an alert dialog.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.youngandroid.runtime;

public class Form extends Activity {
   public static Form activeForm;
   LinearLayout layout;

   @Override
   protected void onCreate(Bundle icicle) {
      super.onCreate(icicle);
      activeForm = this;
      this.layout = new LinearLayout(this);
      this.layout.setOrientation(LinearLayout.VERTICAL);
      setContentView(this.layout);
      try {
         $define();
      } catch (Throwable e) {
         throw new RuntimeException(e);
      }
      raise(this, "Initialize");
   }

   public void $define() throws Throwable {
   }

   /** componentName is not tracked by this stand-in and comes as null: the screen routes by component. */
   public boolean dispatchEvent(Object component, String componentName, String eventName, Object[] args) throws Throwable {
      return false;
   }

   void raise(Object component, String eventName, Object... args) {
      try {
         dispatchEvent(component, null, eventName, args);
      } catch (runtime.YailRuntimeError e) {
         alert(e.title, e.getMessage());
      } catch (Throwable e) {
         throw new RuntimeException(e);
      }
   }

   void alert(String title, String message) {
      new AlertDialog.Builder(this).setTitle(title).setMessage(message).show();
   }

   public int Width() {
      return getResources().getDisplayMetrics().widthPixels;
   }
}
