/*
 * Continuation for the view model's suspending queue-track update. On resume it keeps the result,
 * sets label's sign bit to mark the resumption, and calls setQueueTracks again with itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetQueueTracksContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlaybackQueueViewModel owner;

    public SetQueueTracksContinuation(PlaybackQueueViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = PlaybackQueueViewModel.setQueueTracks(this.owner, null, null, null, this);
        // A suspension marker is passed straight through, and any other outcome is wrapped in
        // Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
