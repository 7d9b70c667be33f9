package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creators of the library copies, one class with a kind per type: 4 reads a
 * {@link LazyKey} (its one int), 16 a {@link MediaQueueItem} (description, then id).
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 4:
                return new LazyKey(parcel.readInt());
            case 16:
                return new MediaQueueItem(parcel);
            default:
                throw new IllegalStateException("no creator of kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 4:
                return new LazyKey[size];
            case 16:
                return new MediaQueueItem[size];
            default:
                throw new IllegalStateException("no creator of kind " + this.kind);
        }
    }
}
