/*
 * Encodes and decodes lists of SyncMode in a ByteBuffer. The list size is written as an int, then
 * each mode goes through the element converter in iteration order, and read reverses these steps.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceTypeSyncMode implements FfiConverterRustBuffer<List<? extends SyncMode>> {
    public static final FfiConverterSequenceTypeSyncMode INSTANCE = new FfiConverterSequenceTypeSyncMode();

    private FfiConverterSequenceTypeSyncMode() {
    }

    public List<SyncMode> read(ByteBuffer buf) {
        int count = buf.getInt();
        List list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeSyncMode.INSTANCE.read(buf));
        }
        return list;
    }

    public long allocationSize_I7RO_PI(List<? extends SyncMode> value) {
        // 4 bytes for the element count, then each element's size
        long size = (long) 4;
        for (Object element : value) {
            size += FfiConverterTypeSyncMode.INSTANCE.allocationSize_I7RO_PI((SyncMode) element);
        }
        return size;
    }

    /**
     * The count is written before any element so that read can size its list first. The buffer
     * needs room for allocationSize_I7RO_PI bytes, or putInt throws BufferOverflowException.
     */
    public void write(List<? extends SyncMode> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (SyncMode item : value) {
            FfiConverterTypeSyncMode.INSTANCE.write(item, buf);
        }
    }
}
