/*
 * Serialises lists of SavedSmartPlaylistSummary to bytes and back, using
 * FfiConverterTypeSavedSmartPlaylistSummary for each element. read takes a 4-byte int count and
 * then reads that many summaries in a row. allocationSize_I7RO_PI adds the element sizes so a
 * buffer can be sized before write fills it. lift, lower and their RustBuffer variants defer to
 * FfiConverterRustBuffer's defaults, and the Object overloads only cast and forward.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeSavedSmartPlaylistSummary implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * This is the single shared instance; the private constructor blocks any others, and the class
     * holds no mutable fields.
     */
    public static final FfiConverterSequenceTypeSavedSmartPlaylistSummary INSTANCE = new FfiConverterSequenceTypeSavedSmartPlaylistSummary();

    private FfiConverterSequenceTypeSavedSmartPlaylistSummary() {
    }

    @Override
    public List<SavedSmartPlaylistSummary> read(ByteBuffer buf) {
        int len = buf.getInt();
        // The count is only used as the initial capacity; if it is negative, the ArrayList
        // constructor throws IllegalArgumentException.
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            // Each summary read advances buf, so one malformed element shifts every element after
            // it.
            arrayList.add(FfiConverterTypeSavedSmartPlaylistSummary.INSTANCE.read(buf));
        }
        return arrayList;
    }

    public long allocationSize_I7RO_PI(List<SavedSmartPlaylistSummary> value) {
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (SavedSmartPlaylistSummary item : value) {
            // For three summaries of 10, 12 and 8 bytes the method returns 10 + 12 + 8 + 4 = 34.
            StringFormatter.addLong(FfiConverterTypeSavedSmartPlaylistSummary.INSTANCE.allocationSize_I7RO_PI(item), sizes);
        }
        // Element sizes plus the 4-byte count prefix
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    public void write(List<SavedSmartPlaylistSummary> value, ByteBuffer buf) {
        Iterator iterator = StringFormatter.sizedIterator(value, buf);
        // Summaries are written in the list's iteration order, matching the sequential order that
        // read expects.
        while (iterator.hasNext()) {
            SavedSmartPlaylistSummary item = (SavedSmartPlaylistSummary) iterator.next();
            FfiConverterTypeSavedSmartPlaylistSummary.INSTANCE.write(item, buf);
        }
    }

    public RustBuffer.ByValue lower(List<SavedSmartPlaylistSummary> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<SavedSmartPlaylistSummary> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<SavedSmartPlaylistSummary> lift(RustBuffer.ByValue value) {
        // The result is cast to a raw List without checking its elements; a wrong element type
        // only surfaces when an element is used.
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<SavedSmartPlaylistSummary> liftFromRustBuffer(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    // Raw-interface entry points delegating to the typed overloads
    @Override
    public Object lift(Object o) {
        // Any argument that is not a RustBuffer.ByValue makes this cast throw ClassCastException.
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
