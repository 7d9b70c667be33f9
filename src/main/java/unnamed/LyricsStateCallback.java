/*
 * Callback whose id, fixed at construction, picks which field of the stored LyricsState it copies
 * into the LyricsTarget it receives.
 */
package unnamed;

public final class LyricsStateCallback implements ObjectCallback {
   public final int id;
   public final LyricsState state;

   public LyricsStateCallback(LyricsState state, int id) {
      this.id = id;
      this.state = state;
   }

   @Override
   public void invoke(Object value) {
      int callbackId = this.id;
      LyricsState source = this.state;
      LyricsTarget target = (LyricsTarget)value;
      // Id 0 copies the lyrics key. Any other id copies the display option. The argument is cast
      // to LyricsTarget without a check.
      switch(callbackId) {
         case 0:
            target.setLyricsKey(source.lyricsKey);
            return;
         default:
            target.setDisplayOption(source.displayOption);
      }
   }
}
