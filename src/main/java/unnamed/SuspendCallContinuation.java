/*
 * Continuation for a suspending call to SuspendOwner.execute: when resumed, it saves the result,
 * sets the top bit of continuationFlags, and calls execute again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int continuationFlags;
    public final SuspendOwner owner;

    public SuspendCallContinuation(SuspendOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
