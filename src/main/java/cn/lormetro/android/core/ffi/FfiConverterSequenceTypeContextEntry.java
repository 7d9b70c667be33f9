/*
 * Carries lists of ContextEntry through the RustBuffer interface as a 4-byte count followed by
 * each entry's bytes, with each entry encoded by FfiConverterTypeContextEntry. Sizing, writing and
 * reading happen in the typed overloads. The Object-typed overrides cast and forward, and lift,
 * lower and their RustBuffer forms rely on the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeContextEntry implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeContextEntry INSTANCE = new FfiConverterSequenceTypeContextEntry();

    private FfiConverterSequenceTypeContextEntry() {
    }

    @Override
    public Object lift(Object o) {
        return lift((RustBuffer.ByValue) o);
    }

    @Override
    public List<ContextEntry> lift(RustBuffer.ByValue value) {
        // Unchecked cast of the default lift's result; entries are not type-checked here.
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<ContextEntry> liftFromRustBuffer(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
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
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((List) obj);
    }

    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        write((List) obj, byteBuffer);
    }

    /**
     * Sums each entry's reported size and adds 4 for the count. Entries of 9, 11 and 20 bytes give
     * 40 + 4 = 44.
     */
    public long allocationSize_I7RO_PI(List<ContextEntry> value) {
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (ContextEntry item : value) {
            long szz = FfiConverterTypeContextEntry.INSTANCE.allocationSize_I7RO_PI(item);
            StringFormatter.addLong(szz, sizes);
        }
        long sum = 0 + CollectionsKt.sumOfLong(sizes);
        long sizeForInt = 4;
        return sum + sizeForInt;
    }

    public RustBuffer.ByValue lower(List<ContextEntry> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<ContextEntry> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    public void write(List<ContextEntry> value, ByteBuffer buf) {
        // The helper receives buf along with the list and supplies the iterator. The loop writes
        // only entries, in list order.
        Iterator iterator = StringFormatter.iterator(value, buf);
        while (iterator.hasNext()) {
            ContextEntry contextEntry = (ContextEntry) iterator.next();
            FfiConverterTypeContextEntry.INSTANCE.write(contextEntry, buf);
        }
    }

    @Override
    public List<ContextEntry> read(ByteBuffer buf) {
        // Reads the count prefix, and the list is preallocated to it. A negative count throws
        // IllegalArgumentException, and zero returns an empty list.
        int len = buf.getInt();
        ArrayList<ContextEntry> list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            list.add(FfiConverterTypeContextEntry.INSTANCE.read(buf));
        }
        return list;
    }
}
