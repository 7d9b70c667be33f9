/*
 * Holds the resume state for a suspending call to RemoteCallClient.f. When resumed, it stores the
 * result, sets the sign bit of label and calls f again with itself, so f can read both fields.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RemoteCallClient owner;

    public SuspendingCallContinuation(RemoteCallClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.f(null, this);
        // A suspended marker is passed through unchanged, and any other outcome is wrapped in y64.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new y64(outcome);
    }
}
