/*
 * Parcelable key holding a single int index. Equality and hash use only that index, and the parcel
 * form is that one int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LazyKey implements Parcelable {
    /**
     * Instances read back from a parcel come from this creator. writeToParcel writes exactly one
     * int, so the creator must read exactly one.
     */
    public static final Parcelable.Creator<LazyKey> CREATOR = new IndexedCreator(4);
    public final int index;

    public LazyKey(int index) {
        this.index = index;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LazyKey)) {
            return false;
        }
        return this.index == ((LazyKey) other).index;
    }

    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    public final String toString() {
        // The string starts with "DefaultLazyKey(index=", and the helper receives the index and
        // the closing parenthesis.
        return StringFormatter.format(new StringBuilder("DefaultLazyKey(index="), this.index, ')');
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.index);
    }
}
