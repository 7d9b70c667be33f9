package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for PauseController.pause. It keeps the value it was resumed with and calls
 * pause again with itself.
 */
public final class SuspendResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PauseController owner;

    public SuspendResultContinuation(PauseController owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.pause(this);
        // A suspended outcome passes through as is; any other outcome is wrapped in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
