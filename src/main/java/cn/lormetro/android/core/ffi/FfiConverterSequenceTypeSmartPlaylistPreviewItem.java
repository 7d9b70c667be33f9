/*
 * Converts lists of SmartPlaylistPreviewItem to and from bytes, delegating each item to
 * FfiConverterTypeSmartPlaylistPreviewItem. read decodes a 4-byte count and then that many items
 * in sequence. allocationSize_I7RO_PI totals the item sizes plus the count so a buffer can be
 * sized before write runs. lift, lower and their RustBuffer variants pass to
 * FfiConverterRustBuffer's defaults, and the Object overloads cast and call the typed methods.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeSmartPlaylistPreviewItem implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * The private constructor makes INSTANCE the only object of this class, and it carries no
     * per-call state.
     */
    public static final FfiConverterSequenceTypeSmartPlaylistPreviewItem INSTANCE = new FfiConverterSequenceTypeSmartPlaylistPreviewItem();

    private FfiConverterSequenceTypeSmartPlaylistPreviewItem() {
    }

    @Override
    public List<SmartPlaylistPreviewItem> read(ByteBuffer buf) {
        int len = buf.getInt();
        // A count of 0 returns an empty list, and a negative count makes the ArrayList constructor
        // throw IllegalArgumentException before any item is read.
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            // Items come from buf back to back, so each read must end exactly where the next item
            // begins.
            arrayList.add(FfiConverterTypeSmartPlaylistPreviewItem.INSTANCE.read(buf));
        }
        return arrayList;
    }

    public long allocationSize_I7RO_PI(List<SmartPlaylistPreviewItem> value) {
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (SmartPlaylistPreviewItem item : value) {
            // For example, three 20-byte items give 20 + 20 + 20 + 4 = 64.
            StringFormatter.addLong(FfiConverterTypeSmartPlaylistPreviewItem.INSTANCE.allocationSize_I7RO_PI(item), sizes);
        }
        // Element sizes plus the 4-byte count prefix
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    public void write(List<SmartPlaylistPreviewItem> value, ByteBuffer buf) {
        Iterator iterator = StringFormatter.sizedIterator(value, buf);
        // Items are written in iteration order, the same order read rebuilds them in.
        while (iterator.hasNext()) {
            SmartPlaylistPreviewItem item = (SmartPlaylistPreviewItem) iterator.next();
            FfiConverterTypeSmartPlaylistPreviewItem.INSTANCE.write(item, buf);
        }
    }

    public RustBuffer.ByValue lower(List<SmartPlaylistPreviewItem> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<SmartPlaylistPreviewItem> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<SmartPlaylistPreviewItem> lift(RustBuffer.ByValue value) {
        // The cast to List is unchecked, so it does not confirm that the elements are
        // SmartPlaylistPreviewItem.
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<SmartPlaylistPreviewItem> liftFromRustBuffer(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    // Raw-interface entry points delegating to the typed overloads
    @Override
    public Object lift(Object o) {
        // Passing anything other than a RustBuffer.ByValue fails here with ClassCastException.
        return lift((RustBuffer.ByValue) o);
    }

    @Override
    public RustBuffer.ByValue lower(Object o) {
        return lower((List) o);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
        return lowerIntoRustBuffer((List) o);
    }

    @Override
    public void write(Object o, ByteBuffer buf) {
        write((List) o, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object o) {
        return allocationSize_I7RO_PI((List) o);
    }
}
