/*
 * Single creator class serving two parcelable types, selected by kind. Kind 0 reads a
 * ParcelableState from a count followed by that many values. Any other kind hands the parcel to
 * the ParcelableBundle constructor. The plain and class-loader variants of createFromParcel differ
 * only in the loader they pass.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {

    public final int kind;

    public ParcelCreator(int i) {
        kind = i;
    }

    /**
     * A null loader falls back to this class's own loader. The method reads an int count and then
     * that many values into a persistent list. A count of 0 returns a state built without a list.
     * A negative count skips the loop and builds from an empty builder.
     */
    public static ParcelableState readStateFromParcel(Parcel parcel, ClassLoader classLoader) {
        ClassLoader resolvedLoader;
        if (classLoader == null) {
            resolvedLoader = ParcelCreator.class.getClassLoader();
        } else {
            resolvedLoader = classLoader;
        }

        int size = parcel.readInt();
        if (size == 0) {
            return new ParcelableState();
        }

        ListBuilder builder = SmallPersistentList.EMPTY.builder();
        for (int i = 0; i < size; i++) {
            builder.add(parcel.readValue(resolvedLoader));
        }
        return new ParcelableState(builder.build());
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The single-argument form passes a null loader, which readStateFromParcel replaces with
        // this class's loader.
        switch (kind) {
            case 0:
                return readStateFromParcel(parcel, null);
            default:
                return new ParcelableBundle(parcel, null);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new ParcelableState[size];
            default:
                return new ParcelableBundle[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (kind) {
            case 0:
                return readStateFromParcel(parcel, classLoader);
            default:
                return new ParcelableBundle(parcel, classLoader);
        }
    }
}
