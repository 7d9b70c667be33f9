/*
 * Converts a list of SmartPlaylistRule values to and from a byte buffer as a 4-byte element count
 * followed by each element in list order. Every element goes through the single-value rule
 * converter. allocationSize_I7RO_PI gives the number of bytes that write emits, and read consumes
 * that same layout back into a list.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceTypeSmartPlaylistRule implements FfiConverterRustBuffer<List<? extends SmartPlaylistRule>> {
    public static final FfiConverterSequenceTypeSmartPlaylistRule INSTANCE = new FfiConverterSequenceTypeSmartPlaylistRule();

    private FfiConverterSequenceTypeSmartPlaylistRule() {
    }

    /**
     * A negative count makes the ArrayList constructor throw, and a count of zero returns an empty
     * list without reading any further bytes.
     */
    public List<SmartPlaylistRule> read(ByteBuffer buf) {
        int count = buf.getInt();
        List list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeSmartPlaylistRule.INSTANCE.read(buf));
        }
        return list;
    }

    public long allocationSize_I7RO_PI(List<? extends SmartPlaylistRule> value) {
        // 4 bytes for the element count, then each element's size
        long size = (long) 4;
        for (Object element : value) {
            size += FfiConverterTypeSmartPlaylistRule.INSTANCE.allocationSize_I7RO_PI((SmartPlaylistRule) element);
        }
        return size;
    }

    public void write(List<? extends SmartPlaylistRule> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (SmartPlaylistRule item : value) {
            FfiConverterTypeSmartPlaylistRule.INSTANCE.write(item, buf);
        }
    }
}
