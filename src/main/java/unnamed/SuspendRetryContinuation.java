/*
 * Continuation state for a suspending call to un4.a. On resume it stores the result, sets the sign
 * bit of label, and re-enters owner.a with null, 0.0 and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRetryContinuation extends ContinuationImpl {
    public FloatHolder holder;
    public Object result;
    public int label;
    public final un4 owner;

    public SuspendRetryContinuation(un4 owner, ContinuationImpl uCont) {
        super(uCont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, 0.0f, this);
    }
}
