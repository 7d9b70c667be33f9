/*
 * Holds the state of a suspended call to ResumeOwner.resume. invokeSuspend stores the resumed
 * value, sets the sign bit of label so the callee can tell this continuation is being resumed, and
 * re-enters resume with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public Object firstArg;
    public int label;
    public Object result;
    public final ResumeOwner owner;

    public SuspendResumeContinuation(ResumeOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        int i = label;
        label = i | Integer.MIN_VALUE;
        return ResumeOwner.resume(owner, this);
    }
}
