package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final TextInputSession owner;

    public SuspendCallContinuation2(TextInputSession textInputSession, ContinuationImpl completion) {
        super(completion);
        this.owner = textInputSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. This always reports suspension, whatever awaitSession
        // does.
        this.label |= Integer.MIN_VALUE;
        this.owner.awaitSession(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
