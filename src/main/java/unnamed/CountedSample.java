/*
 * Holds a Compose snapshot state record with a single int count. It supports the copy and assign
 * operations the snapshot system uses to keep versions of that value.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateRecord;

public final class CountedSample extends StateRecord {
   public int count;

   public CountedSample(int count, long snapshotId) {
      super(snapshotId);
      this.count = count;
   }

   @Override
   public final StateRecord create(long snapshotId) {
      // Copies count into a new record tagged with the given snapshot id. The receiver record is
      // left unchanged.
      return new CountedSample(this.count, snapshotId);
   }

   @Override
   public final void assign(StateRecord record) {
      record.getClass();
      // Expects another CountedSample. Any other record type fails the cast with
      // ClassCastException.
      this.count = ((CountedSample)record).count;
   }

   /** A copy in the current snapshot, as Compose's own records do. */
   @Override
   public final StateRecord create() {
      // The snapshot id is read when this is called, so the copy belongs to whichever snapshot is
      // current on the calling thread.
      return create(Snapshot.Companion.getCurrent().getSnapshotId());
   }
}
