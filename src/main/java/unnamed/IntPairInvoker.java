/*
 * Adapts a two-argument call to owner.update. Both arguments are unboxed as Integer and passed
 * along with the stored target, and the call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntPairInvoker implements Function2 {
    public final int caseId;
    public final ShowKeyboardOwner owner;
    public final TargetHolder target;

    public IntPairInvoker(ShowKeyboardOwner owner, TargetHolder target, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A non-Integer argument throws ClassCastException here, and a null one throws
        // NullPointerException on unboxing.
        int firstValue = (Integer) first;
        int secondValue = (Integer) second;
        
        // Every caseId, 0 or any other, reaches the same update call with the same arguments.
        switch (this.caseId) {
            case 0:
                this.owner.update(this.target, firstValue, secondValue);
                return Unit.INSTANCE;
            default:
                this.owner.update(this.target, firstValue, secondValue);
                return Unit.INSTANCE;
        }
    }
}
