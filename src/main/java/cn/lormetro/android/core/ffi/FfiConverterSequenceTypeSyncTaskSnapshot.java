/*
 * Moves lists of SyncTaskSnapshot across a byte buffer as a count-prefixed sequence, with each
 * element handled by the snapshot converter. allocationSize_I7RO_PI gives the byte total that
 * write produces, and read decodes that same layout.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceTypeSyncTaskSnapshot implements FfiConverterRustBuffer<List<? extends SyncTaskSnapshot>> {
    public static final FfiConverterSequenceTypeSyncTaskSnapshot INSTANCE = new FfiConverterSequenceTypeSyncTaskSnapshot();

    private FfiConverterSequenceTypeSyncTaskSnapshot() {
    }

    /**
     * Each element read advances the buffer position, so the loop stops after exactly count
     * elements and leaves any later bytes for the next reader.
     */
    public List<SyncTaskSnapshot> read(ByteBuffer buf) {
        int count = buf.getInt();
        List list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeSyncTaskSnapshot.INSTANCE.read(buf));
        }
        return list;
    }

    public long allocationSize_I7RO_PI(List<? extends SyncTaskSnapshot> value) {
        // 4 bytes for the element count, then each element's size
        long size = (long) 4;
        for (Object element : value) {
            size += FfiConverterTypeSyncTaskSnapshot.INSTANCE.allocationSize_I7RO_PI((SyncTaskSnapshot) element);
        }
        return size;
    }

    public void write(List<? extends SyncTaskSnapshot> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (SyncTaskSnapshot item : value) {
            FfiConverterTypeSyncTaskSnapshot.INSTANCE.write(item, buf);
        }
    }
}
