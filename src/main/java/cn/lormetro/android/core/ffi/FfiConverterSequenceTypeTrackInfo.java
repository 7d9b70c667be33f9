/*
 * Turns lists of TrackInfo into a count-prefixed byte sequence and back, leaving the encoding of
 * each element to the TrackInfo converter.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceTypeTrackInfo implements FfiConverterRustBuffer<List<? extends TrackInfo>> {
    public static final FfiConverterSequenceTypeTrackInfo INSTANCE = new FfiConverterSequenceTypeTrackInfo();

    private FfiConverterSequenceTypeTrackInfo() {
    }

    /**
     * Reads the int count at the current position, then decodes that many records one after
     * another. A negative count makes the ArrayList constructor throw, and fewer than 4 remaining
     * bytes make getInt throw BufferUnderflowException.
     */
    public List<TrackInfo> read(ByteBuffer buf) {
        int count = buf.getInt();
        List list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeTrackInfo.INSTANCE.read(buf));
        }
        return list;
    }

    public long allocationSize_I7RO_PI(List<? extends TrackInfo> value) {
        // 4 bytes for the element count, then each element's size
        long size = (long) 4;
        for (Object element : value) {
            size += FfiConverterTypeTrackInfo.INSTANCE.allocationSize_I7RO_PI((TrackInfo) element);
        }
        return size;
    }

    public void write(List<? extends TrackInfo> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (TrackInfo item : value) {
            FfiConverterTypeTrackInfo.INSTANCE.write(item, buf);
        }
    }
}
