/*
 * One-argument callback bound to a queue view model and a source id, with actionType fixed at
 * construction. Type 0 takes a PlayTarget, calls beginAction and then launches a SuspendBlock in
 * the view model's scope. Any other type takes a PlaybackOrder and starts playSource with
 * QueueBuildSourceKind.STARRED_TRACKS. Both branches return Unit.
 */
package unnamed;

import cn.lormetro.android.core.ffi.QueueBuildSourceKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class PlaybackActionFunction implements Function1 {
    public final int actionType;
    public final PlaybackQueueViewModel playbackController;
    public final String sourceId;

   public PlaybackActionFunction(PlaybackQueueViewModel playbackController, String sourceId, int i) {
      this.actionType = i;
      this.playbackController = playbackController;
      this.sourceId = sourceId;
   }

    @Override
    public final Object invoke(Object it) {
        switch (this.actionType) {
            case 0:
                PlayTarget ef = (PlayTarget) it;
                // getClass acts as a null check, so a null target throws before beginAction
                // changes any state.
                ef.getClass();
                this.playbackController.beginAction();
                // The block uses DEFAULT start and adds no context, so it runs in viewModelScope
                // and is cancelled together with that scope.
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(this.playbackController),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SuspendBlock(this.playbackController, ef, this.sourceId, null, 27));
                return Unit.INSTANCE;
            default:
                PlaybackOrder it2 = (PlaybackOrder) it;
                // Null check on the order before playSource is called.
                it2.getClass();
                PlayerUtilsKt.playSource(this.playbackController, this.sourceId, QueueBuildSourceKind.STARRED_TRACKS, it2, null, null, null, null, null, 248);
                return Unit.INSTANCE;
        }
    }
}
