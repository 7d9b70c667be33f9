/*
 * Serializes lists of SmartPlaylistSort through a ByteBuffer as an int count followed by the
 * elements one after another, each encoded by the element converter. The shared INSTANCE holds no
 * state, so one object serves every caller.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceTypeSmartPlaylistSort implements FfiConverterRustBuffer<List<? extends SmartPlaylistSort>> {
    public static final FfiConverterSequenceTypeSmartPlaylistSort INSTANCE = new FfiConverterSequenceTypeSmartPlaylistSort();

    private FfiConverterSequenceTypeSmartPlaylistSort() {
    }

    /**
     * Elements are read in the order they were written, so the buffer position must be at the
     * count when this is called.
     */
    public List<SmartPlaylistSort> read(ByteBuffer buf) {
        int count = buf.getInt();
        List list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeSmartPlaylistSort.INSTANCE.read(buf));
        }
        return list;
    }

    /**
     * Mirrors the layout that write produces: for example, two elements of 9 bytes each give 4 + 9
     * + 9 = 22 bytes.
     */
    public long allocationSize_I7RO_PI(List<? extends SmartPlaylistSort> value) {
        // 4 bytes for the element count, then each element's size
        long size = (long) 4;
        for (Object element : value) {
            size += FfiConverterTypeSmartPlaylistSort.INSTANCE.allocationSize_I7RO_PI((SmartPlaylistSort) element);
        }
        return size;
    }

    public void write(List<? extends SmartPlaylistSort> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (SmartPlaylistSort item : value) {
            FfiConverterTypeSmartPlaylistSort.INSTANCE.write(item, buf);
        }
    }
}
