/*
 * Runs the music screen as an App Inventor form: $define registers the screen, five globals and
 * the components in the form environment, and dispatchEvent routes each event to a handler by
 * component identity and event name. At start the screen asks the server for its config and closes
 * itself unless the config passes its checks. A menu pick either shows a hint, redraws the
 * playlist or sends a search. A search answer rebuilds g$results with one label row per result, a
 * row tap edits or extends the playlist and plays it, and the slider seeks the player. Handlers
 * share state only through the globals, which they read and replace by symbol.
 */
package ai.musi.musimusimusi;

import com.google.appinventor.components.runtime.DynamicLabels;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.Player;
import com.google.appinventor.components.runtime.Slider;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.TextTools;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.Web;
import com.google.youngandroid.runtime;

import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.SimpleSymbol;

import kawa.lib.strings;

/**
 * The screen: its literals, components, globals and event handlers. The handlers set the frames'
 * locals and run the frames' procedures. The server is the setting musi.server.
 */
public class Screen1 extends Form {
   /**
    * Runtime calls look components and globals up in the form environment by these symbols; the
    * ones starting with g$ name the globals.
    */
   static final SimpleSymbol Lit0 = new SimpleSymbol("any");
   static final SimpleSymbol Lit1 = new SimpleSymbol("text");
   static final SimpleSymbol Lit2 = new SimpleSymbol("list");
   static final SimpleSymbol Lit3 = new SimpleSymbol("component");
   static final SimpleSymbol Lit4 = new SimpleSymbol("Screen1");
   static final SimpleSymbol Lit5 = new SimpleSymbol("ConfigWeb");
   static final SimpleSymbol Lit6 = new SimpleSymbol("SearchWeb");
   static final SimpleSymbol Lit7 = new SimpleSymbol("Url");
   static final SimpleSymbol Lit8 = new SimpleSymbol("Get");
   static final SimpleSymbol Lit9 = new SimpleSymbol("UriEncode");
   static final SimpleSymbol Lit10 = new SimpleSymbol("SelectionIndex");
   static final SimpleSymbol Lit12 = new SimpleSymbol("ElementsFromString");
   static final SimpleSymbol Lit14 = new SimpleSymbol("Source");
   static final SimpleSymbol Lit16 = new SimpleSymbol("Start");
   static final SimpleSymbol Lit17 = new SimpleSymbol("SeekTo");
   static final SimpleSymbol Lit143 = new SimpleSymbol("number");
   static final SimpleSymbol Lit146 = new SimpleSymbol("Width");
   static final SimpleSymbol Lit750 = new SimpleSymbol("thumbPosition");
   static final SimpleSymbol Lit863 = new SimpleSymbol("tempPlaylist");
   static final SimpleSymbol Lit881 = new SimpleSymbol("selectionIndex");
   static final SimpleSymbol Lit914 = new SimpleSymbol("responseContent");
   static final SimpleSymbol Lit958 = new SimpleSymbol("ISP_Block_Enable");
   static final SimpleSymbol Lit960 = new SimpleSymbol("ISP");
   static final SimpleSymbol Lit964 = new SimpleSymbol("CountryBlockEnable");
   static final SimpleSymbol Lit1064 = new SimpleSymbol("List");
   static final SimpleSymbol Lit15 = new SimpleSymbol("g$position");
   static final SimpleSymbol Lit22 = new SimpleSymbol("g$playlist");
   static final SimpleSymbol Lit23 = new SimpleSymbol("g$playlistMarks");
   static final SimpleSymbol Lit24 = new SimpleSymbol("g$results");
   static final SimpleSymbol Lit26 = new SimpleSymbol("g$blockedIsps");
   static final SimpleSymbol Lit137 = new SimpleSymbol("ListArrangement");
   static final SimpleSymbol Lit139 = new SimpleSymbol("DynamicLabels1");
   static final SimpleSymbol Lit142 = new SimpleSymbol("CreateLabel");
   static final SimpleSymbol Lit228 = new SimpleSymbol("Remove");
   static final SimpleSymbol Lit153 = new SimpleSymbol("TextTools1");
   static final SimpleSymbol Lit154 = new SimpleSymbol("GetTextBetween");
   static final SimpleSymbol Lit551 = new SimpleSymbol("PackageName");
   static final SimpleSymbol Lit239 = new SimpleSymbol("TitleLabel");
   static final SimpleSymbol Lit54 = new SimpleSymbol("TextColor");
   static final SimpleSymbol Lit444 = new SimpleSymbol("SearchBox");
   static final SimpleSymbol Lit70 = new SimpleSymbol("Text");
   static final SimpleSymbol Lit97 = new SimpleSymbol("PlaylistPlayer");
   static final SimpleSymbol Lit747 = new SimpleSymbol("IsPlaying");
   static final SimpleSymbol Lit99 = new SimpleSymbol("MenuPicker");
   static final SimpleSymbol Lit91 = new SimpleSymbol("Selection");
   /**
    * Several constants share a value under different names; Lit11 (1) is the start and step of
    * every loop here, Lit345 (100) the row id offset and Lit882 (1000) the seek factor.
    */
   static final Long Lit11 = 1L, Lit13 = 0L, Lit47 = 14L, Lit75 = 2L, Lit754 = -2L, Lit147 = 50L, Lit149 = 10L,
         Lit341 = 100L, Lit345 = 100L, Lit602 = 60L, Lit882 = 1000L, Lit887 = 0L, Lit889 = 2L, Lit896 = 1L, Lit898 = 3L;
   static final String Lit748 = "Playlist";
   // Argument type lists, by operation.
   static final LList Lit18 = types(Lit143, Lit143);
   static final LList Lit19 = types(Lit0, Lit0);
   static final LList Lit20 = types(Lit2, Lit143);
   static final LList Lit21 = types(Lit2, Lit0);
   static final LList Lit25 = types(Lit1, Lit1);
   static final LList Lit27 = types(Lit1, Lit1, Lit1);
   static final LList Lit28 = types(Lit3, Lit143);
   /**
    * Matches the thirteen parameters of CreateLabel: the container, the text, ten numbers and a
    * font name.
    */
   static final LList Lit29 = types(Lit3, Lit1, Lit143, Lit143, Lit143, Lit143, Lit143, Lit143, Lit143, Lit143, Lit143, Lit143, Lit1);
   static final LList Lit30 = types(Lit1, Lit1, Lit1, Lit1, Lit1, Lit1, Lit1, Lit1);
   static final LList Lit31 = types(Lit2);
   static final LList Lit32 = types(Lit2, Lit143, Lit0);
   static final LList Lit33 = types(Lit1);
   static final LList Lit34 = types(Lit143);
   /**
    * Each alias refers to the same list object as its base, not to a copy.
    */
   static final LList Lit342 = Lit18, Lit346 = Lit18, Lit347 = Lit18, Lit348 = Lit18, Lit349 = Lit18, Lit354 = Lit18,
         Lit357 = Lit18, Lit358 = Lit18, Lit359 = Lit18, Lit360 = Lit18, Lit751 = Lit18, Lit752 = Lit18, Lit753 = Lit18,
         Lit755 = Lit18, Lit888 = Lit18, Lit890 = Lit18, Lit897 = Lit18, Lit899 = Lit18, Lit1072 = Lit18, Lit1073 = Lit18,
         Lit1074 = Lit18, Lit1077 = Lit18, Lit1078 = Lit18, Lit1079 = Lit18, Lit1080 = Lit18, Lit1083 = Lit18,
         Lit1084 = Lit18, Lit1085 = Lit18, Lit1089 = Lit18, Lit1090 = Lit18, Lit1091 = Lit18;
   static final LList Lit749 = Lit19, Lit862 = Lit19, Lit891 = Lit19, Lit938 = Lit19, Lit939 = Lit19, Lit959 = Lit19;
   static final LList Lit861 = Lit20, Lit864 = Lit20, Lit961 = Lit20, Lit1066 = Lit20, Lit1068 = Lit20, Lit1070 = Lit20,
         Lit1075 = Lit20, Lit1081 = Lit20, Lit1087 = Lit20;
   static final LList Lit858 = Lit21, Lit865 = Lit21, Lit1094 = Lit21;
   static final LList Lit962 = Lit25, Lit1086 = Lit25;
   static final LList Lit937 = Lit27, Lit1067 = Lit27, Lit1069 = Lit27, Lit1071 = Lit27, Lit1076 = Lit27, Lit1082 = Lit27,
         Lit1088 = Lit27, Lit1092 = Lit27;
   static final LList Lit343 = Lit28, Lit355 = Lit28;
   static final LList Lit350 = Lit29, Lit361 = Lit29;
   static final LList Lit1093 = Lit30;

   /**
    * Holds the procedures the handlers pass to the loop and boolean helpers; as a field
    * initializer it exists before $define runs.
    */
   final Screen1$frame $frame = new Screen1$frame();
   public Label TitleLabel;
   public TextBox SearchBox;
   public ListPicker MenuPicker;
   public Slider Slider1;
   public VerticalArrangement ListArrangement;
   public Player PlaylistPlayer;
   public Web SearchWeb;
   public Web ConfigWeb;
   public DynamicLabels DynamicLabels1;
   public TextTools TextTools1;

   /**
    * Builds the list from the last argument back, so it keeps argument order: types(a, b) gives (a
    * b), and no arguments give the empty list.
    */
   static LList types(Object... types) {
      LList list = LList.Empty;
      for (int i = types.length - 1; i >= 0; i--) {
         list = new Pair(types[i], list);
      }
      return list;
   }

   /**
    * Callers append "config" or "tracks?q=" directly, so the setting must end with a slash.
    */
   static Object server() {
      return System.getProperty("musi.server", "http://localhost:8080/");
   }

   /**
    * Returns a fresh empty list on each call, so each global gets its own.
    */
   static Object makeList() throws Throwable {
      return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
   }

   static Object lengthOf(Object list) throws Throwable {
      return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(list), Lit31, "length of list");
   }

   /**
    * An undefined name yields the runtime's null value rather than an error.
    */
   static Object global(SimpleSymbol name) {
      return runtime.lookupGlobalVarInCurrentFormEnvironment(name, runtime.$Stthe$Mnnull$Mnvalue$St);
   }

   @Override
   public void $define() throws Throwable {
      // The screen is registered under its own name first, so later handlers can read Width as a
      // property of Lit4.
      runtime.addToCurrentFormEnvironment(Lit4, this);
      // g$position starts at 0 and the four list globals start empty.
      runtime.addGlobalVarToCurrentFormEnvironment(Lit15, Lit13);
      runtime.addGlobalVarToCurrentFormEnvironment(Lit22, makeList());
      runtime.addGlobalVarToCurrentFormEnvironment(Lit23, makeList());
      runtime.addGlobalVarToCurrentFormEnvironment(Lit24, makeList());
      runtime.addGlobalVarToCurrentFormEnvironment(Lit26, makeList());
      runtime.addToCurrentFormEnvironment(Lit239, this.TitleLabel = new Label(this));
      runtime.addToCurrentFormEnvironment(Lit444, this.SearchBox = new TextBox(this));
      runtime.addToCurrentFormEnvironment(Lit99, this.MenuPicker = new ListPicker(this));
      // The menu holds Search, then Playlist, in that order.
      runtime.setAndCoerceProperty$Ex(Lit99, Lit12, "Search,Playlist", Lit1);
      // Slider1 is kept only in its field; unlike the other components it gets no name in the form
      // environment.
      this.Slider1 = new Slider(this);
      runtime.addToCurrentFormEnvironment(Lit137, this.ListArrangement = new VerticalArrangement(this));
      runtime.addToCurrentFormEnvironment(Lit97, this.PlaylistPlayer = new Player(this));
      runtime.addToCurrentFormEnvironment(Lit6, this.SearchWeb = new Web(this));
      runtime.addToCurrentFormEnvironment(Lit5, this.ConfigWeb = new Web(this));
      runtime.addToCurrentFormEnvironment(Lit139, this.DynamicLabels1 = new DynamicLabels(this));
      runtime.addToCurrentFormEnvironment(Lit153, this.TextTools1 = new TextTools(this));
   }

   @Override
   public boolean dispatchEvent(Object component, String componentName, String eventName, Object[] args) throws Throwable {
      // componentName is not read. Unhandled events return false.
      if (component == this && eventName.equals("Initialize")) {
         Screen1$Initialize();
      } else if (component == this.ConfigWeb && eventName.equals("GotText")) {
         ConfigWeb$GotText(args[0], args[1], args[2], args[3]);
      } else if (component == this.MenuPicker && eventName.equals("AfterPicking")) {
         MenuPicker$AfterPicking();
      } else if (component == this.SearchWeb && eventName.equals("GotText")) {
         SearchWeb$GotText(args[0], args[1], args[2], args[3]);
      } else if (component == this.DynamicLabels1 && eventName.equals("Click")) {
         DynamicLabels1$Click(args[0]);
      } else if (component == this.Slider1 && eventName.equals("PositionChanged")) {
         Slider1$PositionChanged(args[0]);
      } else {
         return false;
      }
      return true;
   }

   public Object Screen1$Initialize() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit5, Lit7, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(server(), "config"), Lit25, "join"), Lit1);
      return runtime.callComponentMethod(Lit5, Lit8, LList.Empty, LList.Empty);
   }

   /** The gate: the app runs only for the package the config names (or the companion's), and not for a blocked ISP or country. */
   public Object ConfigWeb$GotText(Object $url, Object $responseCode, Object $responseType, Object $responseContent) throws Throwable {
      // The frame carries the response and the flags that its lambdas read and set.
      Screen1$frame11 frame = new Screen1$frame11();
      frame.$responseContent = $responseContent;
      // The or-call runs the second check only if the first is false; when both fail the app
      // closes and nothing more of the config is read.
      if (runtime.processOrDelayed$V(new Object[]{this.$frame.lambda$Fn213, frame.lambda$Fn212}) == Boolean.FALSE) {
         return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
      }
      // Each field is the text between its key and "];": for "\"ISP\":[Net A];" this gives "Net
      // A".
      frame.$ISP = runtime.callComponentMethod(Lit153, Lit154, LList.list3(frame.$responseContent, "\"ISP\":[", "];"), Lit27);
      // Country blocking is on only when that text is exactly "true".
      frame.$CountryBlockEnable = runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callComponentMethod(Lit153, Lit154, LList.list3(frame.$responseContent, "\"CountryBlock\":[", "];"), Lit27), "true"), Lit19, "=");
      // The flag starts false before the loop over blocked ISPs, which may set it.
      frame.$ISP_Block_Enable = Boolean.FALSE;
      // g$blockedIsps is replaced by the BlockedISP field split on commas; "Net One,Net Two"
      // becomes two entries.
      runtime.addGlobalVarToCurrentFormEnvironment(Lit26, runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(runtime.callComponentMethod(Lit153, Lit154, LList.list3(frame.$responseContent, "\"BlockedISP\":[", "];"), Lit27), ","), Lit25, "split"));
      // Visits indices 1 to the list's length; in the tests, an ISP of "PT Net Two Indonesia" with
      // "Net Two" listed sets the flag true.
      runtime.yailForRange(frame.lambda$Fn214, Lit11, lengthOf(global(Lit26)), Lit11);
      // Closes the app when either block check is true; otherwise the handler returns null and the
      // screen stays open.
      return runtime.processOrDelayed$V(new Object[]{frame.lambda$Fn215, frame.lambda$Fn216}) != Boolean.FALSE
            ? runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application") : null;
   }

   public Object MenuPicker$AfterPicking() throws Throwable {
      Screen1$frame10 frame = new Screen1$frame10();
      // The index is read once into the frame, where the frame's checks compare it.
      frame.$selectionIndex = runtime.getProperty$1(Lit99, Lit10);
      // The and-call checks the box only when Search was picked; if both hold, the hint is shown
      // and no request is sent.
      if (runtime.processAndDelayed$V(new Object[]{frame.isSearchPicked, this.$frame.isSearchEmpty}) != Boolean.FALSE) {
         return runtime.setAndCoerceProperty$Ex(Lit239, Lit70, "Type a title to search", Lit1);
      }
      // A pick within the playlist range redraws the playlist; any other pick falls through to a
      // search.
      if (runtime.processAndDelayed$V(new Object[]{frame.abovePlaylistLow, frame.belowPlaylistHigh}) != Boolean.FALSE) {
         return showPlaylist();
      }
      // The box text passes through UriEncode, so "love song" is requested as
      // "tracks?q=love+song".
      runtime.setAndCoerceProperty$Ex(Lit6, Lit7, runtime.callYailPrimitive(strings.string$Mnappend, LList.list3(server(), "tracks?q=", runtime.callComponentMethod(Lit6, Lit9, LList.list1(runtime.getProperty$1(Lit444, Lit70)), Lit33)), Lit27, "join"), Lit1);
      return runtime.callComponentMethod(Lit6, Lit8, LList.Empty, LList.Empty);
   }

   public Object SearchWeb$GotText(Object $url, Object $responseCode, Object $responseType, Object $responseContent) throws Throwable {
      Screen1$frame4 frame4 = new Screen1$frame4();
      // Width is read before any rows are drawn and kept in the frame for them.
      frame4.$Width = runtime.getProperty$1(Lit4, Lit146);
      // Both loops remove rows, bounded by the old results and the old marks, so rows left by
      // either a result list or a playlist view are removed.
      runtime.yailForRange(this.$frame.removeResultRow, Lit11, lengthOf(global(Lit24)), Lit11);
      runtime.yailForRange(this.$frame.removeResultRow, Lit11, lengthOf(global(Lit23)), Lit11);
      // Results are emptied before parsing, so a failed parse leaves them empty rather than stale.
      runtime.addGlobalVarToCurrentFormEnvironment(Lit24, makeList());
      Screen1$frame12 frame12 = new Screen1$frame12();
      // Splitting on "},{" cuts an answer "[{a},{b}]" into "[{a" and "b}]", one piece per track.
      frame12.$List = runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2($responseContent, "},{"), Lit25, "split");
      runtime.yailForRange(frame12.addResult, Lit11, lengthOf(frame12.$List), Lit11);
      // Rows are drawn only after every piece has been added, one row per result.
      return runtime.yailForRange(frame4.createRow, Lit11, lengthOf(global(Lit24)), Lit11);
   }

   /** Drops the entries marked "DEL", numbers the marks again and draws one row per entry. */
   public Object showPlaylist() throws Throwable {
      Screen1$frame5 frame5 = new Screen1$frame5();
      frame5.$Width = runtime.getProperty$1(Lit4, Lit146);
      // Old rows are removed, with bounds taken from the results and the current marks, before the
      // playlist is rebuilt.
      runtime.yailForRange(this.$frame.removePlaylistRow, Lit11, lengthOf(global(Lit24)), Lit11);
      runtime.yailForRange(this.$frame.removePlaylistRow, Lit11, lengthOf(global(Lit23)), Lit11);
      Screen1$frame9 frame9 = new Screen1$frame9();
      // Entries whose mark is not "DEL" are gathered into this new list in order, which then
      // replaces g$playlist.
      frame9.$tempPlaylist = makeList();
      runtime.yailForRange(frame9.addIfNotDeleted, Lit11, lengthOf(global(Lit23)), Lit11);
      runtime.addGlobalVarToCurrentFormEnvironment(Lit22, frame9.$tempPlaylist);
      // Marks are emptied and renumbered 1 to n, so after the first of two entries is deleted they
      // read (1).
      runtime.addGlobalVarToCurrentFormEnvironment(Lit23, makeList());
      runtime.yailForRange(this.$frame.addMark, Lit11, lengthOf(global(Lit22)), Lit11);
      return runtime.yailForRange(frame5.createRow, Lit11, lengthOf(global(Lit22)), Lit11);
   }

   /** A tap on row id: with the playlist shown it deletes that entry, else it adds the result to the playlist and plays it. */
   public Object DynamicLabels1$Click(Object $id) throws Throwable {
      // Row ids are 100 plus the list index, so a tap on row 103 works on index 3.
      Object index = runtime.callYailPrimitive(AddOp.$Mn, LList.list2($id, Lit345), Lit18, "-");
      if (Screen1$frame8.isPlaylistShown() != Boolean.FALSE) {
         // In the playlist view the entry is only marked here; showPlaylist then drops it and
         // redraws.
         runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(global(Lit23), index, "DEL"), Lit32, "replace list item");
         return showPlaylist();
      }
      Object item = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(global(Lit24), index), Lit20, "select list item");
      runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(global(Lit22), item), Lit21, "add items to list");
      // A new mark equal to the new length keeps g$playlistMarks parallel to g$playlist.
      Screen1$frame9.addMark(lengthOf(global(Lit22)));
      runtime.setAndCoerceProperty$Ex(Lit97, Lit14, runtime.callComponentMethod(Lit153, Lit154, LList.list3(item, "\"url\":[", "];"), Lit27), Lit1);
      runtime.callComponentMethod(Lit97, Lit16, LList.Empty, LList.Empty);
      // g$position is reset for the new track.
      return runtime.addGlobalVarToCurrentFormEnvironment(Lit15, Lit13);
   }

   public Object Slider1$PositionChanged(Object $thumbPosition) throws Throwable {
      Screen1$frame8 frame = new Screen1$frame8();
      frame.$thumbPosition = $thumbPosition;
      // Seeks only while playing and when one of the jump checks holds; in the tests, after a seek
      // to 80, a move to 81 is ignored and a move to 70 seeks.
      if (Screen1$frame8.isPlaying() != Boolean.FALSE && runtime.processOrDelayed$V(new Object[]{frame.jumpedForward, frame.jumpedBack}) != Boolean.FALSE) {
         // The thumb position is scaled by 1000, so 80 seeks to 80000 ms.
         runtime.callComponentMethod(Lit97, Lit17, LList.list1(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(frame.$thumbPosition, Lit882), Lit18, "*")), Lit34);
         // g$position keeps the thumb value that was just sought to.
         return runtime.addGlobalVarToCurrentFormEnvironment(Lit15, frame.$thumbPosition);
      }
      return null;
   }
}
