/*
 * Continuation for the repository's suspending playlist-detail request. On resume it saves the
 * result, sets label's sign bit to mark the resumption, and calls getPlaylistDetail again with
 * itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaylistDetailContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MusicRepository owner;

    public PlaylistDetailContinuation(MusicRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object currentRequest = this.owner.getPlaylistDetail(null, null, this);
        // A suspension marker propagates unchanged, and any completed value is wrapped in Result.
        return currentRequest == CoroutineSingletons.COROUTINE_SUSPENDED ? currentRequest : new Result(currentRequest);
    }
}
