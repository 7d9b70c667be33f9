/*
 * Reads and writes lists of ServerInfo as bytes, delegating every element to
 * FfiConverterTypeServerInfo. read pulls a 4-byte count and then decodes that many entries.
 * allocationSize_I7RO_PI sums the entry sizes plus the count so a buffer can be sized for write.
 * The lift and lower methods use FfiConverterRustBuffer's defaults, and the Object overloads cast
 * and forward to the typed versions.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeServerInfo implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * The constructor is private, so INSTANCE is the only converter object, and it keeps no
     * changing state.
     */
    public static final FfiConverterSequenceTypeServerInfo INSTANCE = new FfiConverterSequenceTypeServerInfo();

    private FfiConverterSequenceTypeServerInfo() {
    }

    @Override
    public List<ServerInfo> read(ByteBuffer buf) {
        int len = buf.getInt();
        // A count of 0 produces an empty list, while a negative count throws
        // IllegalArgumentException from the ArrayList constructor.
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            // Entries are decoded back to back, so each read has to consume exactly its own bytes.
            arrayList.add(FfiConverterTypeServerInfo.INSTANCE.read(buf));
        }
        return arrayList;
    }

    public long allocationSize_I7RO_PI(List<ServerInfo> value) {
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (ServerInfo item : value) {
            // For example, a single 50-byte entry gives 50 + 4 = 54.
            StringFormatter.addLong(FfiConverterTypeServerInfo.INSTANCE.allocationSize_I7RO_PI(item), sizes);
        }
        // Element sizes plus the 4-byte count prefix
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    public void write(List<ServerInfo> value, ByteBuffer buf) {
        Iterator iterator = StringFormatter.sizedIterator(value, buf);
        // Entries are written in the list's iteration order, and read reproduces that same order.
        while (iterator.hasNext()) {
            ServerInfo item = (ServerInfo) iterator.next();
            FfiConverterTypeServerInfo.INSTANCE.write(item, buf);
        }
    }

    public RustBuffer.ByValue lower(List<ServerInfo> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<ServerInfo> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<ServerInfo> lift(RustBuffer.ByValue value) {
        // The cast to List is unchecked, so it does not verify that the elements are ServerInfo.
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<ServerInfo> liftFromRustBuffer(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    // Raw-interface entry points delegating to the typed overloads
    @Override
    public Object lift(Object o) {
        // Any argument that is not a RustBuffer.ByValue throws ClassCastException here.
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
