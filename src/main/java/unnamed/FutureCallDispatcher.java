/*
 * Bundles 29 poll functions of UniFFI future bindings, plus one composable string lookup, behind a
 * single Function3 chosen by callIndex. Indexes 0 to 28 cast the three arguments to Long,
 * continuation callback and Long, in that order, and return the bound poll call's result. Any
 * other index reads the arguments as a Boolean, a Composer and an Integer. It then returns one of
 * two string resources inside a replace group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import cn.lormetro.android.core.ffi.PlayQueue;
import cn.lormetro.android.core.ffi.PlaybackControlCenter;
import cn.lormetro.android.core.ffi.PlaylistManager;
import cn.lormetro.android.core.ffi.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class FutureCallDispatcher implements Function3 {
   /**
    * Set once at construction, so each instance always performs the same branch of invoke.
    */
   public final int callIndex;

   public FutureCallDispatcher(int callIndex) {
      this.callIndex = callIndex;
   }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        switch (this.callIndex) {
            // Cases 0 to 7 poll PlayQueue futures; an argument of the wrong type throws
            // ClassCastException before the call is made.
            case 0:
                return PlayQueue.pollPlayNext((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 1:
                return PlayQueue.pollReplacePreparedFromSource((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 2:
                return PlayQueue.pollInsertNext((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 3:
                return PlayQueue.pollSetLoopPlayback((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 4:
                return PlayQueue.pollPrevious((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 5:
                return PlayQueue.pollSetPlaybackMode((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 6:
                return PlayQueue.pollShuffle((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 7:
                return PlayQueue.pollInsertNextMany((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            // Cases 8 to 14 go to PlaybackControlCenter with the same argument order.
            case 8:
                return PlaybackControlCenter.pollSnapshot((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 9:
                return PlaybackControlCenter.pollResetPlaybackContext((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 10:
                return PlaybackControlCenter.pollPrepareHostPlaybackWindow((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 11:
                return PlaybackControlCenter.pollHostRuntimeState((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 12:
                return PlaybackControlCenter.pollNotifyHostTerminalEvent((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 13:
                return PlaybackControlCenter.pollPlanHostMediaSwitch((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 14:
                return PlaybackControlCenter.pollConfirmHostMediaSwitch((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            // Cases 15 to 28 go to PlaylistManager; only the method names put Poll at the end,
            // while the argument order stays the same.
            case 15:
                return PlaylistManager.getSharedPlaylistsPoll((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 16:
                return PlaylistManager.getMyPlaylistsPoll((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 17:
                return PlaylistManager.getPlaylistTracksPoll((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 18:
                return PlaylistManager.removeSongsFromPlaylistPoll((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 19:
                return PlaylistManager.getServerCapabilitiesPoll((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 20:
                return PlaylistManager.saveQueueAsPlaylistPoll((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 21:
                return PlaylistManager.reorderPlaylistTracksPoll((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 22:
                return PlaylistManager.createPlaylistPoll((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 23:
                return PlaylistManager.getPlaylistsPoll((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 24:
                return PlaylistManager.addSongsToPlaylistPoll((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 25:
                return PlaylistManager.getPlaylistDetailPoll((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 26:
                return PlaylistManager.getPlaylistCapabilitiesPoll((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 27:
                return PlaylistManager.updatePlaylistPoll((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            case 28:
                return PlaylistManager.deletePlaylistPoll((Long) param1, (UniffiRustFutureContinuationCallback) param2, (Long) param3);
            // Every index outside 0 to 28, negative ones included, ends up here, so the same three
            // parameters are read as different types.
            default:
                boolean selected = (Boolean)param1;
                Composer composer = (Composer)param2;
                ((Integer)param3).intValue();
                // The lookup sits in a replace group so the composer can swap its content when
                // selected changes. The matching endReplaceGroup below must always run before
                // returning.
                composer.startReplaceGroup(1295538759);
                int groupKey;
                // The group key and the string id both follow selected. True takes the first of
                // each pair and false the second, so the two choices always change together.
                if (selected) {
                    groupKey = 819117017;
                } else {
                    groupKey = 819251929;
                }

                int stringId;
                if (selected) {
                    stringId = 2131624627;
                } else {
                    stringId = 2131624628;
                }

                // The composer is passed twice along with the chosen key and id, and the resolved
                // text becomes the function's result.
                String text = ExceptionUtils.stringResource(composer, groupKey, stringId, composer, false);
                // The group is closed after the string is computed and before it is returned,
                // which keeps start and end balanced on both branches.
                composer.endReplaceGroup();
                return text;
        }
    }
}
