/*
 * Continuation frame for ConfigStateStore.loadMode. On resume it saves the result, marks label and
 * calls loadMode again with itself as the frame. A finished value is wrapped in a ResultWrapper,
 * while the suspension marker is passed through unwrapped.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation3 extends ContinuationImpl {

    public int label;

    public Object result;

    public final ConfigStateStore store;

    public SuspendResultContinuation3(ConfigStateStore configStateStore, ContinuationImpl continuation2) {
        super(continuation2);
        this.store = configStateStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells loadMode that this frame is being resumed rather
        // than newly created.
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.store.loadMode(this);
        return loaded == CoroutineSingletons.COROUTINE_SUSPENDED ? loaded : new ResultWrapper(loaded);
    }
}
