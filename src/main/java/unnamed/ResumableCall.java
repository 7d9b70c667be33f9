/*
 * Continuation frame for a suspending call, holding its state, handle, started flag, resumed
 * result and label between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public DensityContinuation state;
    public PointerHandle handle;
    public boolean started;
    public Object result;
    public int label;

    public ResumableCall(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label before re-entering Suspension.resume with this frame, so that
        // call can tell it is being resumed.
        label |= Integer.MIN_VALUE;
        return Suspension.resume(null, false, null, this);
    }
}
