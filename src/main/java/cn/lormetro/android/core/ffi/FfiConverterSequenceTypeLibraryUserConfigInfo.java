/*
 * Converts lists of LibraryUserConfigInfo to and from a byte layout made of a four-byte count
 * followed by each element in FfiConverterTypeLibraryUserConfigInfo's encoding. read consumes the
 * count, then loops that many element reads, while write produces the elements in the list's
 * order. allocationSize_I7RO_PI must give at least the number of bytes write puts into buf. The
 * RustBuffer lifting and lowering methods forward to the FfiConverterRustBuffer defaults, so only
 * the methods here set the layout.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeLibraryUserConfigInfo implements FfiConverterRustBuffer<List<LibraryUserConfigInfo>> {
    public static final int $stable = 0;
    /**
     * No instance fields exist, so this single object is shared by every caller; the private
     * constructor keeps it the only one.
     */
    public static final FfiConverterSequenceTypeLibraryUserConfigInfo INSTANCE = new FfiConverterSequenceTypeLibraryUserConfigInfo();

    private FfiConverterSequenceTypeLibraryUserConfigInfo() {
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public List<LibraryUserConfigInfo> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public List<LibraryUserConfigInfo> read(ByteBuffer buf) {
        int listSize = buf.getInt();
        // A negative count makes this constructor throw IllegalArgumentException, and zero gives
        // an empty list.
        List<LibraryUserConfigInfo> list = new ArrayList<>(listSize);
        for (int i = 0; i < listSize; i++) {
            // Each element read advances buf to the start of the next, so the list comes out in
            // buffer order.
            list.add(FfiConverterTypeLibraryUserConfigInfo.INSTANCE.read(buf));
        }
        return list;
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(List<LibraryUserConfigInfo> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public long allocationSize_I7RO_PI(List<LibraryUserConfigInfo> value) {
        // Element sizes summed, plus four bytes for the element count
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (LibraryUserConfigInfo it : value) {
            StringFormatter.addLong(FfiConverterTypeLibraryUserConfigInfo.INSTANCE.allocationSize_I7RO_PI(it), sizes);
        }
        // Example: two elements of 30 and 18 bytes give 30 + 18 + 4 = 52.
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public void write(List<LibraryUserConfigInfo> value, ByteBuffer buf) {
        Iterator iterator = StringFormatter.writeSizeAndIterate(value, buf);
        while (iterator.hasNext()) {
            LibraryUserConfigInfo item = (LibraryUserConfigInfo) iterator.next();
            // Elements follow in iterator order, the same order read restores them in.
            FfiConverterTypeLibraryUserConfigInfo.INSTANCE.write(item, buf);
        }
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(List<LibraryUserConfigInfo> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverterRustBuffer
    public List<LibraryUserConfigInfo> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
