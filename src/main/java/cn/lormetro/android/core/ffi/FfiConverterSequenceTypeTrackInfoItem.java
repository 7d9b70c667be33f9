/*
 * Serializes lists of TrackInfoItem to a ByteBuffer and back. write puts the size and then each
 * item, read rebuilds a list of the same length, and allocationSize_I7RO_PI totals the bytes that
 * write will need.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceTypeTrackInfoItem implements FfiConverterRustBuffer<List<? extends TrackInfoItem>> {
    public static final FfiConverterSequenceTypeTrackInfoItem INSTANCE = new FfiConverterSequenceTypeTrackInfoItem();

    private FfiConverterSequenceTypeTrackInfoItem() {
    }

    public List<TrackInfoItem> read(ByteBuffer buf) {
        int count = buf.getInt();
        List list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeTrackInfoItem.INSTANCE.read(buf));
        }
        return list;
    }

    public long allocationSize_I7RO_PI(List<? extends TrackInfoItem> value) {
        // 4 bytes for the element count, then each element's size
        long size = (long) 4;
        for (Object element : value) {
            size += FfiConverterTypeTrackInfoItem.INSTANCE.allocationSize_I7RO_PI((TrackInfoItem) element);
        }
        return size;
    }

    /**
     * The count written comes from value.size(), so the list must not change between sizing and
     * writing, or the count and the sized byte total would disagree.
     */
    public void write(List<? extends TrackInfoItem> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (TrackInfoItem item : value) {
            FfiConverterTypeTrackInfoItem.INSTANCE.write(item, buf);
        }
    }
}
