/*
 * Continuation frame for ConfigStateStore.loadState. On resume it stores the result, sets label's
 * sign bit, and calls loadState again with itself. A suspended marker is returned as is; any other
 * value is wrapped in a Result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigStateStore body;

    public SuspendResultContinuation2(ConfigStateStore body, ContinuationImpl completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object loadState = this.body.loadState(this);
        return loadState == CoroutineSingletons.COROUTINE_SUSPENDED
                ? loadState
                : new Result(loadState);
    }
}
