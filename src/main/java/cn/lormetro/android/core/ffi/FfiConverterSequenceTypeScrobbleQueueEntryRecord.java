/*
 * Moves lists of ScrobbleQueueEntryRecord across a byte buffer, delegating each entry to
 * FfiConverterTypeScrobbleQueueEntryRecord. read reads a 4-byte count, then that many entries, and
 * returns them in order. allocationSize_I7RO_PI totals the entry sizes plus the count so write has
 * room. The lift and lower methods fall through to FfiConverterRustBuffer's defaults, and the
 * Object overloads cast and call the typed versions.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeScrobbleQueueEntryRecord implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * The private constructor leaves INSTANCE as the only object of this class, and it carries no
     * per-call state.
     */
    public static final FfiConverterSequenceTypeScrobbleQueueEntryRecord INSTANCE = new FfiConverterSequenceTypeScrobbleQueueEntryRecord();

    private FfiConverterSequenceTypeScrobbleQueueEntryRecord() {
    }

    @Override
    public List<ScrobbleQueueEntryRecord> read(ByteBuffer buf) {
        int len = buf.getInt();
        // A zero count returns an empty list, and a negative count throws IllegalArgumentException
        // from the ArrayList constructor.
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            // The entries are decoded back to back from the current position of buf, with no
            // separators between them.
            arrayList.add(FfiConverterTypeScrobbleQueueEntryRecord.INSTANCE.read(buf));
        }
        return arrayList;
    }

    public long allocationSize_I7RO_PI(List<ScrobbleQueueEntryRecord> value) {
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (ScrobbleQueueEntryRecord item : value) {
            // For example, an empty list gives 0 + 4 = 4 bytes, and two 16-byte entries give 16 +
            // 16 + 4 = 36.
            StringFormatter.addLong(FfiConverterTypeScrobbleQueueEntryRecord.INSTANCE.allocationSize_I7RO_PI(item), sizes);
        }
        // Element sizes plus the 4-byte count prefix
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    public void write(List<ScrobbleQueueEntryRecord> value, ByteBuffer buf) {
        Iterator iterator = StringFormatter.sizedIterator(value, buf);
        // Entries go out in iteration order, the same order in which read will add them back.
        while (iterator.hasNext()) {
            ScrobbleQueueEntryRecord item = (ScrobbleQueueEntryRecord) iterator.next();
            FfiConverterTypeScrobbleQueueEntryRecord.INSTANCE.write(item, buf);
        }
    }

    public RustBuffer.ByValue lower(List<ScrobbleQueueEntryRecord> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<ScrobbleQueueEntryRecord> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<ScrobbleQueueEntryRecord> lift(RustBuffer.ByValue value) {
        // This cast to List is unchecked, so it does not confirm that the elements are
        // ScrobbleQueueEntryRecord.
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<ScrobbleQueueEntryRecord> liftFromRustBuffer(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    // Raw-interface entry points delegating to the typed overloads
    @Override
    public Object lift(Object o) {
        return lift((RustBuffer.ByValue) o);
    }

    @Override
    public RustBuffer.ByValue lower(Object o) {
        // Passing a non-List argument throws ClassCastException before any lowering happens.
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
