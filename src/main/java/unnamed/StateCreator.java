/*
 * Parcelable creator for two types, chosen by variant. Variant 0 restores a StateValue from a
 * value and a policy code; any other variant reads a super state and returns
 * SavedStateBase.EMPTY_STATE. Both createFromParcel overloads follow this split, and newArray
 * returns an array of the matching type. When no class loader is supplied, readState uses this
 * class's own loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateCreator implements Parcelable.ClassLoaderCreator {

    public final int variant;

    public StateCreator(int i) {
        this.variant = i;
    }

    // Reads the stored value followed by the code of its policy.
    public static StateValue readState(Parcel parcel, ClassLoader classLoader) {
        Object value = parcel.readValue(classLoader == null ? StateCreator.class.getClassLoader() : classLoader);
        int i = parcel.readInt();
        ResultFuture resultFuture;
        // Codes 0, 1 and 2 map to the three policies. Any other code is reported through
        // ErrorLog2.fail, and if that call returns, the result is null.
        if (i == 0) {
            resultFuture = ResultFuture.POLICY_0;
        } else if (i == 1) {
            resultFuture = ResultFuture.POLICY_1;
        } else if (i == 2) {
            resultFuture = ResultFuture.POLICY_2;
        } else {
            ErrorLog2.fail(StringFormatter.format(i, "Unsupported MutableState policy ", " was restored"));
            return null;
        }
        return new StateValue(value, resultFuture);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int i = this.variant;
        EmptyState emptyState = null;
        switch (i) {
            case 0:
                return readState(parcel, null);
            default:
                // The stored super state must be null. A non-null one is reported, and if fail
                // returns, null is returned instead of EMPTY_STATE.
                if (parcel.readParcelable(null) == null) {
                    emptyState = SavedStateBase.EMPTY_STATE;
                } else {
                    ErrorLog2.fail("superState must be null");
                }
                return emptyState;
        }
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        EmptyState emptyState;
        switch (this.variant) {
            case 0:
                return readState(parcel, classLoader);
            default:
                if (parcel.readParcelable(classLoader) == null) {
                    emptyState = SavedStateBase.EMPTY_STATE;
                } else {
                    ErrorLog2.fail("superState must be null");
                    emptyState = null;
                }
                return emptyState;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The array type follows the same variant split as createFromParcel, so a variant-0
        // creator gives StateValue arrays.
        switch (this.variant) {
            case 0:
                return new StateValue[i];
            default:
                return new SavedStateBase[i];
        }
    }
}
