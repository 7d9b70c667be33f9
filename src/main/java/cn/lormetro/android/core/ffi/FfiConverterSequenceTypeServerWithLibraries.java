/*
 * Encodes and decodes lists of ServerWithLibraries, passing each element to
 * FfiConverterTypeServerWithLibraries. read reads a 4-byte count, then that many elements in
 * order, and collects them into an ArrayList. allocationSize_I7RO_PI reports the element sizes
 * plus the count, which write needs as its buffer space. The lift and lower methods defer to
 * FfiConverterRustBuffer's defaults, and the Object overloads cast and forward.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeServerWithLibraries implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * This is the sole instance; the private constructor stops any other from being created, and
     * the class holds no mutable fields.
     */
    public static final FfiConverterSequenceTypeServerWithLibraries INSTANCE = new FfiConverterSequenceTypeServerWithLibraries();

    private FfiConverterSequenceTypeServerWithLibraries() {
    }

    @Override
    public List<ServerWithLibraries> read(ByteBuffer buf) {
        int len = buf.getInt();
        // Here the count sets the initial capacity; a negative count makes the ArrayList
        // constructor throw IllegalArgumentException, and a count of 0 returns an empty list.
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            // Each element read advances buf, so a fault in one element misplaces the position for
            // every element after it.
            arrayList.add(FfiConverterTypeServerWithLibraries.INSTANCE.read(buf));
        }
        return arrayList;
    }

    public long allocationSize_I7RO_PI(List<ServerWithLibraries> value) {
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (ServerWithLibraries item : value) {
            // For entries of 100 and 60 bytes the method returns 100 + 60 + 4 = 164.
            StringFormatter.addLong(FfiConverterTypeServerWithLibraries.INSTANCE.allocationSize_I7RO_PI(item), sizes);
        }
        // Element sizes plus the 4-byte count prefix
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    public void write(List<ServerWithLibraries> value, ByteBuffer buf) {
        Iterator iterator = StringFormatter.sizedIterator(value, buf);
        // Elements are written in iteration order, which is the order read adds them back.
        while (iterator.hasNext()) {
            ServerWithLibraries item = (ServerWithLibraries) iterator.next();
            FfiConverterTypeServerWithLibraries.INSTANCE.write(item, buf);
        }
    }

    public RustBuffer.ByValue lower(List<ServerWithLibraries> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<ServerWithLibraries> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<ServerWithLibraries> lift(RustBuffer.ByValue value) {
        // The raw List cast is unchecked, so the element type is not verified at this point.
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<ServerWithLibraries> liftFromRustBuffer(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    // Raw-interface entry points delegating to the typed overloads
    @Override
    public Object lift(Object o) {
        return lift((RustBuffer.ByValue) o);
    }

    @Override
    public RustBuffer.ByValue lower(Object o) {
        // An argument that is not a List throws ClassCastException.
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
