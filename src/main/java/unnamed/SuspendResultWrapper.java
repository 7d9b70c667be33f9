/*
 * Continuation for a suspending setPlayMode call that re-enters the method with itself and wraps a
 * finished value.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultWrapper extends ContinuationImpl {

    public final PlaybackController2 delegate;
    public int suspendState;
    public Object result;

    public SuspendResultWrapper(PlaybackController2 playbackController2, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = playbackController2;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resume while the lower step bits stay intact.
        this.suspendState |= Integer.MIN_VALUE;
        Object playMode = this.delegate.setPlayMode(null, this);
        // The suspension marker is passed through unchanged so that the caller also suspends. A
        // completed value is boxed in ResultWrapper.
        return playMode == CoroutineSingletons.COROUTINE_SUSPENDED ? playMode : new ResultWrapper(playMode);
    }
}
