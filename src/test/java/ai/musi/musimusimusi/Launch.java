/*
 * Starts Screen1 under Robolectric, gives the config request time to complete and runs the main
 * looper's pending work. It then prints the package, whether the screen is closing, its text views
 * and library views as an indented tree, and the latest dialog if one was shown.
 */
package ai.musi.musimusimusi;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** The start: launches Screen1 against the setting musi.server and prints what is on its screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
   @Test
   public void launch() throws Exception {
      Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
      // Sleeping and then idling lets an answer that arrived in the meantime be handled before
      // anything is printed.
      Thread.sleep(2000);
      shadowOf(screen.getMainLooper()).idle();
      System.out.println("Screen1 (" + screen.getPackageName() + ")" + (screen.isFinishing() ? ", closed" : ""));
      print(screen.getWindow().getDecorView(), "");
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      if (dialog != null) {
         System.out.println("Dialog \"" + shadowOf(dialog).getTitle() + "\": " + shadowOf(dialog).getMessage());
      }
   }

   static void print(View view, String indent) {
      // Only text views and com.google views are printed and indent their children; other layouts
      // pass their children through at the same depth.
      if (view instanceof TextView || view.getClass().getName().startsWith("com.google")) {
         System.out.println(indent + view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
         indent += "  ";
      }
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
         print(((ViewGroup) view).getChildAt(i), indent);
      }
   }
}
