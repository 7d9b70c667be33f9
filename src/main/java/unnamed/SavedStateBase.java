/*
 * Parcelable base for saved view state that wraps an optional parent state, with the shared
 * EMPTY_STATE marking that no parent exists.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public final Parcelable superState;

    public static final Parcelable.Creator<SavedStateBase> CREATOR = new StateCreator(1);

    public SavedStateBase() {
        this.superState = null;
    }

    public SavedStateBase(Parcelable superState) {
        // A null parent fails, while passing EMPTY_STATE stores null.
        if (superState == null) {
            ErrorLog2.fail("superState must not be null");
            throw null;
        }
        this.superState = superState == EMPTY_STATE ? null : superState;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parent may be null, and is written as such.
        out.writeParcelable(this.superState, flags);
    }

    public SavedStateBase(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // Reading back maps null to EMPTY_STATE, so a restored object never has a null superState,
        // unlike one built through the other constructors.
        this.superState = superState == null ? EMPTY_STATE : superState;
    }
}
