/*
 * Turns one input value into a result, either by forwarding it to a single static call on
 * PlayQueue, PlaybackControlCenter or PlaylistManager, or by reading one field of a ListEntry,
 * CacheSettings or MediaTrack. The integer given at construction picks the route and never
 * changes, so an instance takes the same route on every call.
 */
package unnamed;

import cn.lormetro.android.core.ffi.PlayQueue;
import cn.lormetro.android.core.ffi.PlaybackControlCenter;
import cn.lormetro.android.core.ffi.PlaylistManager;
import cn.lormetro.android.core.ffi.RustBuffer;
import kotlin.jvm.functions.Function1;

// Maps a value through one of several conversion functions selected by kind.
public final class FfiCallDispatcher implements Function1 {
   /**
    * Cases 0 to 28 each have their own branch, and every other value, negative ones included,
    * takes the default branch.
    */
   public final int kind;

   public FfiCallDispatcher(int kind) {
      this.kind = kind;
   }

   /**
    * The input is cast to the type the chosen route expects, so a mismatched value fails with
    * ClassCastException rather than being converted; for example, kind 2 with a RustBuffer.ByValue
    * input throws at the Long cast.
    */
   @Override
   public final Object invoke(Object value) {
      int caseId = kind;

      switch (caseId) {
         // Cases 0, 1, 22 and 28 take a VoidValue and pass it to a unit-result call.
         case 0: {
            return PlayQueue.shuffleUnitResult((VoidValue) value);
         }
         case 1: {
            return PlayQueue.replacePreparedFromSourceUnitResult(
               (VoidValue) value
            );
         }
         // From here to case 15, the cases come in pairs for each PlaybackControlCenter operation:
         // the even kind passes a Long to the free call, and the odd kind passes a
         // RustBuffer.ByValue to the matching lift call, as 4 and 5 do for the snapshot.
         case 2: {
            return PlaybackControlCenter.freeConfirmHostMediaSwitch(
               (Long) value
            );
         }
         case 3: {
            return PlaybackControlCenter.liftConfirmHostMediaSwitch(
               (RustBuffer.ByValue) value
            );
         }
         case 4: {
            return PlaybackControlCenter.freeSnapshot((Long) value);
         }
         case 5: {
            return PlaybackControlCenter.liftSnapshot(
               (RustBuffer.ByValue) value
            );
         }
         case 6: {
            return PlaybackControlCenter.freeResetPlaybackContext(
               (Long) value
            );
         }
         case 7: {
            return PlaybackControlCenter.liftResetPlaybackContext(
               (RustBuffer.ByValue) value
            );
         }
         case 8: {
            return PlaybackControlCenter.freeHostRuntimeState(
               (Long) value
            );
         }
         case 9: {
            return PlaybackControlCenter.liftHostRuntimeState(
               (RustBuffer.ByValue) value
            );
         }
         case 10: {
            return PlaybackControlCenter.freeNotifyHostTerminalEvent(
               (Long) value
            );
         }
         case 11: {
            return PlaybackControlCenter.liftNotifyHostTerminalEvent(
               (RustBuffer.ByValue) value
            );
         }
         case 12: {
            return PlaybackControlCenter.freePrepareHostPlaybackWindow(
               (Long) value
            );
         }
         case 13: {
            return PlaybackControlCenter.liftPrepareHostPlaybackWindow(
               (RustBuffer.ByValue) value
            );
         }
         case 14: {
            return PlaybackControlCenter.freePlanHostMediaSwitch(
               (Long) value
            );
         }
         case 15: {
            return PlaybackControlCenter.liftPlanHostMediaSwitch(
               (RustBuffer.ByValue) value
            );
         }
         case 16: {
            ListEntry entry = (ListEntry) value;
            // getClass() on a null input throws NullPointerException before the field is read;
            // cases 17 to 20 repeat this check.
            entry.getClass();
            return entry.key;
         }
         case 17: {
            CacheSettings settings = (CacheSettings) value;
            settings.getClass();
            return settings.path;
         }
         case 18: {
            CacheSettings settings = (CacheSettings) value;
            settings.getClass();
            return settings.limit;
         }
         case 19: {
            MediaTrack track = (MediaTrack) value;
            track.getClass();
            return track.id;
         }
         case 20: {
            MediaTrack track = (MediaTrack) value;
            track.getClass();
            // Returns the fixed string "track" for any non-null MediaTrack; none of the track's
            // fields are read.
            return "track";
         }
         // Cases 21 to 28 pair a free call taking a Long with a lift or consume call for each
         // PlaylistManager operation.
         case 21: {
            return PlaylistManager.freeDeletePlaylistFuture((Long) value);
         }
         case 22: {
            return PlaylistManager.consumeDeletePlaylistResult((VoidValue) value);
         }
         case 23: {
            return PlaylistManager.freeSharedPlaylistsFuture((Long) value);
         }
         case 24: {
            return PlaylistManager.liftSharedPlaylists(
               (RustBuffer.ByValue) value
            );
         }
         case 25: {
            return PlaylistManager.freeMyPlaylistsFuture((Long) value);
         }
         case 26: {
            return PlaylistManager.liftMyPlaylists((RustBuffer.ByValue) value);
         }
         case 27: {
            return PlaylistManager.freeRemoveSongsFromPlaylistFuture(
               (Long) value
            );
         }
         case 28: {
            return PlaylistManager.consumeRemoveSongsFromPlaylistResult(
               (VoidValue) value
            );
         }
         // Catches every kind outside 0 to 28, so an unexpected kind reaches this call instead of
         // being rejected, and a non-Long input then throws ClassCastException.
         default: {
            return PlaylistManager.freeServerCapabilitiesFuture((Long) value);
         }
      }
   }
}
