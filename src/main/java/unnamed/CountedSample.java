package unnamed;

public final class CountedSample extends SnapshotRecord {
   public int count;

   public CountedSample(int count, long snapshotId) {
      super(snapshotId);
      this.count = count;
   }

   @Override
   public final SnapshotRecord copyAt(long snapshotId) {
      // The copy keeps the count and changes only the snapshot ID.
      return new CountedSample(this.count, snapshotId);
   }

   @Override
   public final void copyFrom(SnapshotRecord record) {
      // This throws NullPointerException for null and ClassCastException for any other record
      // type.
      record.getClass();
      this.count = ((CountedSample)record).count;
   }
}
