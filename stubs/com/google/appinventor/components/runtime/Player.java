// Stand-in for App Inventor's Player. It plays no sound (audio output is a device); it keeps the
// source, whether it is playing and the position it was sought to.
package com.google.appinventor.components.runtime;

public class Player {
   public String source;
   public boolean playing;
   public int position;

   public Player(Form form) {
   }

   public void Source(String source) {
      this.source = source;
   }

   public void Start() {
      this.playing = true;
   }

   public boolean IsPlaying() {
      return this.playing;
   }

   public void SeekTo(int ms) {
      this.position = ms;
   }
}
