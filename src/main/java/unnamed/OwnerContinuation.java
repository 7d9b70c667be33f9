/*
 * Continuation for a suspending call into owner.a. On resumption it stores the result, sets the
 * sign bit of label to mark the call as a resume rather than a fresh start, and re-enters owner.a
 * with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public final ci owner;
    public Function1 callback;
    public int label;

    public OwnerContinuation(ci owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object sr) {
        result = sr;
        label |= Integer.MIN_VALUE;
        return owner.a(null, this);
    }
}
