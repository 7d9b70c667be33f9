/*
 * Converts a list of GenreInfo values to and from bytes laid out as a four-byte element count
 * followed by each element in FfiConverterTypeGenreInfo's own encoding. read takes the count and
 * then that many elements, write puts the elements out in list order, and allocationSize_I7RO_PI
 * gives the byte total write needs. The RustBuffer methods pass straight to the
 * FfiConverterRustBuffer defaults, so only these three methods set the list format.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeGenreInfo implements FfiConverterRustBuffer<List<GenreInfo>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeGenreInfo INSTANCE = new FfiConverterSequenceTypeGenreInfo();

    private FfiConverterSequenceTypeGenreInfo() {
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public List<GenreInfo> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public List<GenreInfo> read(ByteBuffer buf) {
        int listSize = buf.getInt();
        // A negative count makes this constructor throw IllegalArgumentException, and a count of
        // zero yields an empty list.
        List<GenreInfo> list = new ArrayList<>(listSize);
        for (int i = 0; i < listSize; i++) {
            // The elements sit back to back after the count, so each read starts where the
            // previous one stopped and the list keeps buffer order.
            list.add(FfiConverterTypeGenreInfo.INSTANCE.read(buf));
        }
        return list;
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(List<GenreInfo> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public long allocationSize_I7RO_PI(List<GenreInfo> value) {
        // Element sizes summed, plus four bytes for the element count
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (GenreInfo it : value) {
            StringFormatter.addLong(FfiConverterTypeGenreInfo.INSTANCE.allocationSize_I7RO_PI(it), sizes);
        }
        // Example: elements sized 12 and 20 give 12 + 20 + 4 = 36, and an empty list gives 4.
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public void write(List<GenreInfo> value, ByteBuffer buf) {
        // read expects the count ahead of the elements, so it must reach buf before the first
        // element is written.
        Iterator iterator = StringFormatter.writeSizeAndIterate(value, buf);
        while (iterator.hasNext()) {
            GenreInfo item = (GenreInfo) iterator.next();
            FfiConverterTypeGenreInfo.INSTANCE.write(item, buf);
        }
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(List<GenreInfo> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverterRustBuffer
    public List<GenreInfo> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
