/*
 * Tests run Screen1 end to end. Each starts an HTTP server on a free loopback port, points
 * musi.server at it, records every request path and answers /config with config and any other path
 * with tracks; the server is stopped afterwards. Helpers launch the screen and wait on the main
 * looper, pick a menu entry, run a search until its rows appear and tap rows by id. Assertions
 * read components, rows and the screen's globals.
 */
package ai.musi.musimusimusi;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.youngandroid.runtime;
import com.sun.net.httpserver.HttpServer;

import gnu.lists.LList;
import gnu.mapping.SimpleSymbol;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives Screen1 as a user would, against a music server on loopback that each test starts. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
   /**
    * The server thread adds to this list while the test thread reads it.
    */
   final List<String> requests = new CopyOnWriteArrayList<>();
   volatile String config; // null: the config request gets no answer, the connection is closed
   volatile String tracks = "";
   HttpServer server;
   Screen1 screen;

   @Before
   public void startServer() throws Exception {
      // Port 0 lets the system choose a free port.
      this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      this.server.createContext("/", exchange -> {
         this.requests.add(exchange.getRequestURI().toString());
         String answer = exchange.getRequestURI().getPath().equals("/config") ? this.config : this.tracks;
         if (answer != null) {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
         }
         exchange.close();
      });
      this.server.start();
      // The trailing slash matters because the screen appends paths to this value.
      System.setProperty("musi.server", "http://127.0.0.1:" + this.server.getAddress().getPort() + "/");
   }

   @After
   public void stopServer() {
      this.server.stop(0);
   }

   void launch() {
      this.screen = Robolectric.buildActivity(Screen1.class).setup().get();
      // Returns once the config has been requested and the screen has either shown a dialog or
      // begun to close.
      await(() -> this.requests.contains("/config") && (ShadowAlertDialog.getLatestAlertDialog() != null || this.screen.isFinishing()));
   }

   void await(BooleanSupplier done) {
      // Polls for up to five seconds, running pending main-looper work before each check, and
      // fails the test on timeout.
      for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
         shadowOf(Looper.getMainLooper()).idle();
         if (done.getAsBoolean()) {
            return;
         }
         Thread.yield();
      }
      fail("timed out");
   }

   void pick(int item) {
      this.screen.MenuPicker.performClick();
      // Item 0 is Search and item 1 is Playlist.
      shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
   }

   void search(String title, String... items) {
      // Joined as "[{a},{b}]", the form the screen splits on "},{".
      this.tracks = "[{" + String.join("},{", items) + "}]";
      this.screen.SearchBox.setText(title);
      int before = this.requests.size();
      pick(0);
      // Waits for a new request and for exactly one row per item.
      await(() -> this.requests.size() > before && rows() == items.length);
   }

   static String item(int n, long ms) {
      // The duration is in milliseconds; 245000 shows as "4:05" in the results.
      return "\"id\":" + n + ",\"stream_url\":\"http://tracks.local/" + n + ".mp3\",\"title\":\"Song " + n + "\",\"duration\":" + ms + ",\"genre\":\"pop\"";
   }

   int rows() {
      return this.screen.ListArrangement.getChildCount();
   }

   void tap(int id) {
      // Rows carry ids of 100 plus their 1-based position.
      this.screen.ListArrangement.findViewById(id).performClick();
   }

   static Object global(String name) {
      // A missing global comes back as null.
      return runtime.lookupGlobalVarInCurrentFormEnvironment(new SimpleSymbol(name), null);
   }

   @Test
   public void startShowsComponentsAndAsksForConfig() {
      launch();
      LinearLayout root = (LinearLayout) this.screen.ListArrangement.getParent();
      assertEquals(Arrays.asList(this.screen.TitleLabel, this.screen.SearchBox, this.screen.MenuPicker, this.screen.Slider1, this.screen.ListArrangement),
            Arrays.asList(root.getChildAt(0), root.getChildAt(1), root.getChildAt(2), root.getChildAt(3), root.getChildAt(4)));
      assertTrue(this.requests.stream().allMatch("/config"::equals));
      assertFalse(this.screen.isFinishing());
   }

   @Test
   public void configNamingAnotherPackageClosesTheApp() {
      // The package check comes first, so a foreign package closes the app whatever the ISP fields
      // say.
      this.config = "\"PackageName\":[com.example.other];\"ISP\":[Net A];\"CountryBlock\":[false];\"BlockedISP\":[Net B];";
      launch();
      assertTrue(this.screen.isFinishing());
   }

   @Test
   public void blockedIspSetsTheFlagAndKeepsItBehindThePackageCheck() throws Throwable {
      launch();
      // The frame is filled in by hand, so the ISP loop and the closing check can run without a
      // config answer.
      Screen1$frame11 frame = new Screen1$frame11();
      frame.$ISP = "PT Net Two Indonesia";
      frame.$ISP_Block_Enable = Boolean.FALSE;
      frame.$CountryBlockEnable = Boolean.FALSE;
      runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit26, runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2("Net One,Net Two,Net Three", ","), Screen1.Lit25, "split"));
      // Indices 1 to 3 cover the three blocked names.
      runtime.yailForRange(frame.lambda$Fn214, 1L, 3L, 1L);
      assertEquals(Boolean.TRUE, frame.$ISP_Block_Enable);
      assertEquals(Boolean.TRUE, runtime.processOrDelayed$V(new Object[]{frame.lambda$Fn215, frame.lambda$Fn216}));

      // An ISP containing none of the names leaves the flag false, and the closing check false
      // too.
      frame.$ISP = "Other Net";
      frame.$ISP_Block_Enable = Boolean.FALSE;
      runtime.yailForRange(frame.lambda$Fn214, 1L, 3L, 1L);
      assertEquals(Boolean.FALSE, runtime.processOrDelayed$V(new Object[]{frame.lambda$Fn215, frame.lambda$Fn216}));
   }

   @Test
   public void searchWithEmptyBoxShowsHintAndSendsNothing() throws Exception {
      launch();
      pick(0);
      // The pause gives any request time to reach the server before the assertion that only
      // /config was asked for.
      Thread.sleep(200);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("Type a title to search", this.screen.TitleLabel.getText().toString());
      assertTrue(this.requests.stream().allMatch("/config"::equals));
   }

   @Test
   public void searchAnswerFillsResultsAndDrawsOneRowEach() {
      launch();
      search("love song", item(1, 245000), item(2, 9000), item(3, 60000));
      assertTrue(this.requests.contains("/tracks?q=love+song"));
      assertEquals(Arrays.asList(
            "\"url\":[http://tracks.local/1.mp3];\"Title\":[Song 1];\"Durasi\":[4:05];",
            "\"url\":[http://tracks.local/2.mp3];\"Title\":[Song 2];\"Durasi\":[0:09];",
            "\"url\":[http://tracks.local/3.mp3];\"Title\":[Song 3];\"Durasi\":[1:00];"), global("g$results"));
      for (int n = 1; n <= 3; n++) {
         View row = this.screen.ListArrangement.getChildAt(n - 1);
         LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) row.getLayoutParams();
         assertEquals(100 + n, row.getId());
         assertEquals(this.screen.Width(), params.width);
         assertEquals(50, params.height);
         // Each row sits 50 below the last, starting at -10: 40 for the second row and 90 for the
         // third.
         assertEquals(50 * (n - 1) - 10, params.topMargin);
         assertEquals(this.screen.TitleLabel.getCurrentTextColor(), ((TextView) row).getCurrentTextColor());
      }

      // A new search replaces the old rows rather than adding to them.
      search("another", item(4, 1000));
      assertEquals(1, rows());
   }

   @Test
   public void answerWithoutDurationIsShownAsRuntimeError() {
      launch();
      this.tracks = "[{\"stream_url\":\"http://tracks.local/1.mp3\",\"title\":\"Song 1\"}]";
      this.screen.SearchBox.setText("song");
      pick(0);
      // With no duration the answer fails during parsing, and the runtime error becomes an alert
      // titled by the failing primitive.
      await(() -> "Bad arguments to yail-divide".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
      // Results were emptied before the failure, so none remain and no row is drawn.
      assertEquals(Arrays.asList(), global("g$results"));
      assertEquals(0, rows());
   }

   @Test
   public void tappedResultsMakeThePlaylistAndDeletedEntriesLeaveIt() {
      launch();
      search("song", item(1, 1000), item(2, 2000), item(3, 3000));
      tap(101);
      tap(103);
      // The playlist keeps tap order, and the last track tapped is the one playing.
      assertEquals(Arrays.asList(((List<?>) global("g$results")).get(0), ((List<?>) global("g$results")).get(2)), global("g$playlist"));
      assertEquals("http://tracks.local/3.mp3", this.screen.PlaylistPlayer.source);
      assertTrue(this.screen.PlaylistPlayer.playing);

      pick(1);
      assertEquals(2, rows());
      // In the playlist view, row 101 is the first playlist entry, so this tap deletes Song 1.
      tap(101);
      assertEquals(Arrays.asList(((List<?>) global("g$results")).get(2)), global("g$playlist"));
      // Marks are renumbered from 1 after the deletion.
      assertEquals(Arrays.asList(1L), global("g$playlistMarks"));
      assertEquals(1, rows());
   }

   @Test
   public void sliderSeeksOnlyPastTheThresholdWhilePlaying() {
      launch();
      this.screen.Slider1.setProgress(40);
      // Nothing is playing yet, so the slider move does not seek.
      assertEquals(0, this.screen.PlaylistPlayer.position);

      search("song", item(1, 1000));
      tap(101);
      this.screen.Slider1.setProgress(80);
      // The thumb value is scaled by 1000: 80 seeks to 80000 ms.
      assertEquals(80000, this.screen.PlaylistPlayer.position);
      this.screen.Slider1.setProgress(81);
      // A move of one from the last seek is ignored.
      assertEquals(80000, this.screen.PlaylistPlayer.position);
      this.screen.Slider1.setProgress(70);
      assertEquals(70000, this.screen.PlaylistPlayer.position);
      // g$position holds the value as the float 70.0.
      assertEquals(70.0f, global("g$position"));
   }
}
