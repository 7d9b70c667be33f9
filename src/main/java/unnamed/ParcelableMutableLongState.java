/*
 * Keeps a long value in a chain of snapshot state records, so reads and writes go through the
 * Compose snapshot system, and parcels it as a single long. The constructor seeds the chain for
 * the current snapshot. getCurrentValue reads the record visible to the current snapshot, and
 * setLongValue writes under the global snapshot lock and then reports the write.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A snapshot-backed mutable long state that can be written to a parcel.
 */
public final class ParcelableMutableLongState extends AbstractState implements Parcelable, StateObject, MutableValueState, MutableLongValue {
    /**
     * Android uses this creator to rebuild instances from a parcel; writeToParcel stores only the
     * value.
     */
    public static final Parcelable.Creator<ParcelableMutableLongState> CREATOR = new StateParcelCreator(25);
    /**
     * Head of the record chain, replaced whenever the snapshot system prepends a record.
     */
    public LongStateRecordCopy record;

    public ParcelableMutableLongState(long value) {
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        LongStateRecordCopy first = new LongStateRecordCopy(snapshot.getSnapshotId(), value);
        // Outside the global snapshot, a second record with snapshot id 1 and the same value is
        // linked behind the first.
        if (!(snapshot instanceof GlobalSnapshot)) {
            first.next = new LongStateRecordCopy(1L, value);
        }
        record = first;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return record;
    }

    @Override
    public final StateRecord mergeRecords(
            StateRecord applied,
            StateRecord current,
            StateRecord previous
    ) {
        LongStateRecordCopy currentLong = (LongStateRecordCopy) current;
        LongStateRecordCopy previousLong = (LongStateRecordCopy) previous;
        // Merges only when the current and previous values are equal, and then keeps current. For
        // example previous 5 and current 5 return current, while current 6 returns null, meaning
        // no merge.
        if (currentLong.value == previousLong.value) {
            return current;
        }
        return null;
    }

    @Override
    public final Equivalency getEquivalencyPolicy() {
        return Equivalency.DEFAULT;
    }

    @Override
    public final void prependStateRecord(StateRecord value) {
        value.getClass();
        record = (LongStateRecordCopy) value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final long getCurrentValue() {
        return ((LongStateRecordCopy) SnapshotKt.readable(record, this)).value;
    }

    @Override
    public final Object getValue() {
        return getCurrentValue();
    }

    public final void setLongValue(long currentValue) {
        LongStateRecordCopy current = (LongStateRecordCopy) SnapshotKt.current(this.record);
        // An equal value returns at once, so no write is recorded or reported.
        if (current.value != currentValue) {
            LongStateRecordCopy first = this.record;
            Snapshot snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                ((LongStateRecordCopy) SnapshotKt.overwritable(first, this, snapshot, current)).value = currentValue;
            }
            // Runs after the lock is released.
            SnapshotKt.notifyWrite(snapshot, this);
            return;
        }
    }

    @Override
    public final void setValue(Object updated) {
        // Accepts any Number and narrows it with longValue: 3.9 stores 3.
        setLongValue(((Number) updated).longValue());
    }

    @Override
    public final String toString() {
        return "MutableLongState(value=" + ((LongStateRecordCopy) SnapshotKt.current(record)).value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(getCurrentValue());
    }
}
