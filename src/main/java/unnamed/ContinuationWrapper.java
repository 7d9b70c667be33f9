/*
 * Continuation that stores the resumed value and state bits for a suspending call to
 * reconcileStreamBudget, then re-enters that method with itself when resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {

    public final PlaybackStreamCacheManager delegate;
    public int suspendState;
    public Object result;

    public ContinuationWrapper(PlaybackStreamCacheManager playbackStreamCacheManager, ContinuationImpl continuation) {
        super(continuation);
        delegate = playbackStreamCacheManager;
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit to mark a resume. The lower bits, which hold the step reached before
        // suspending, are left unchanged.
        this.suspendState |= Integer.MIN_VALUE;
        return delegate.reconcileStreamBudget(this);
    }
}
