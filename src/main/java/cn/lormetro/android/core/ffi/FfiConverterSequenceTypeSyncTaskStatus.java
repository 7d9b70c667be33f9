/*
 * Handles lists of SyncTaskStatus as a 4-byte count followed by the elements. The status element
 * converter writes and reads each element, in the same order in both directions.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceTypeSyncTaskStatus implements FfiConverterRustBuffer<List<? extends SyncTaskStatus>> {
    public static final FfiConverterSequenceTypeSyncTaskStatus INSTANCE = new FfiConverterSequenceTypeSyncTaskStatus();

    private FfiConverterSequenceTypeSyncTaskStatus() {
    }

    public List<SyncTaskStatus> read(ByteBuffer buf) {
        int count = buf.getInt();
        List list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeSyncTaskStatus.INSTANCE.read(buf));
        }
        return list;
    }

    /**
     * The sum accumulates in a long. An empty list costs 4 bytes, and three elements of 5 bytes
     * each would cost 4 + 15 = 19.
     */
    public long allocationSize_I7RO_PI(List<? extends SyncTaskStatus> value) {
        // 4 bytes for the element count, then each element's size
        long size = (long) 4;
        for (Object element : value) {
            size += FfiConverterTypeSyncTaskStatus.INSTANCE.allocationSize_I7RO_PI((SyncTaskStatus) element);
        }
        return size;
    }

    public void write(List<? extends SyncTaskStatus> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (SyncTaskStatus item : value) {
            FfiConverterTypeSyncTaskStatus.INSTANCE.write(item, buf);
        }
    }
}
