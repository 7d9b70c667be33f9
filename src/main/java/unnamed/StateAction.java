/*
 * Bundles many small state actions into one ValueSupplier, with the variant picking what provide
 * does to the shared MutableValue. Most variants write a fixed value (TRUE, FALSE, null or a mode
 * singleton) or flip a Boolean, and then return Unit. Others read the value and either return it
 * or wrap it in a scope object. Several variants do the same thing: 3, 5, 16, 18, 19, 25, 26 and
 * the default all set TRUE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateAction implements ValueSupplier {
    public final int variant;
    public final MutableValue state;

    public StateAction(int variant, MutableValue state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object provide() {
        int i = this.variant;
        MutableValue state = this.state;
        switch (i) {
            case 0:
                // The value must be a non-null Boolean. It is replaced by its negation, so false
                // becomes true and the next call makes it false again.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                StateEntry entry = (StateEntry) state.getValue();
                if (entry != null) {
                    return entry;
                }
                // A null entry is reported through ErrorReporter and ThrowHelper; the return null
                // after them is reached only if neither call throws.
                ErrorReporter.illegalState("Required value was null.");
                ThrowHelper.fail();
                return null;
            case 2:
                state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                StateEntry entry2 = (StateEntry) state.getValue();
                if (entry2 != null) {
                    return entry2;
                }
                ErrorReporter.illegalState("Required value was null.");
                ThrowHelper.fail();
                return null;
            case 8:
                Boolean bool = (Boolean) state.getValue();
                // Unboxing makes a null value throw NullPointerException here instead of being
                // returned.
                bool.booleanValue();
                return bool;
            case 9:
                // Unlike the other variants that write a value, this one goes through
                // CoroutineFactory.updateState rather than setValue.
                CoroutineFactory.updateState(state, true);
                return Unit.INSTANCE;
            case 10:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                state.setValue(PrimaryMode.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                state.setValue(SecondaryMode.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                state.setValue(null);
                return Unit.INSTANCE;
            case 14:
                state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 16:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                // The value must be a Function1; it is wrapped, not called.
                return new CallbackScope((Function1) state.getValue());
            case 22:
                // The value is itself a ValueSupplier, and its result is cast to SuppliedScope, so
                // any other result type throws ClassCastException.
                return (SuppliedScope) ((ValueSupplier) state.getValue()).provide();
            case 23:
                return new ChipScope((Function1) state.getValue());
            case 24:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Covers variant 29 and any value outside 0 to 28.
            default:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
