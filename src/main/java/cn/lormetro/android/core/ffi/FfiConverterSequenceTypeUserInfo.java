/*
 * Converts lists of UserInfo to and from the byte layout used at the Rust buffer boundary, handing
 * each element to the UserInfo converter. read consumes a four-byte element count and then that
 * many elements. write passes the elements to the element converter in iteration order.
 * allocationSize_I7RO_PI adds four count bytes to the summed element sizes so a buffer can be
 * reserved before writing. The Object-typed overrides only cast and forward to the typed
 * overloads, and lifting and lowering come from the interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeUserInfo implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceTypeUserInfo INSTANCE = new FfiConverterSequenceTypeUserInfo();
    public static final int $stable = 0;

    private FfiConverterSequenceTypeUserInfo() {
    }

    @Override
    public List<UserInfo> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List<UserInfo>) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(Object value) {
        // The cast checks only that the argument is a List, so a list holding other element types
        // gets through here and fails later when an element is handled as UserInfo.
        return lower((List<UserInfo>) value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((List<UserInfo>) value);
    }

    @Override
    public List<UserInfo> read(ByteBuffer buf) {
        int len = buf.getInt();
        // A zero count yields an empty list, and a negative count makes the ArrayList constructor
        // throw IllegalArgumentException.
        ArrayList<UserInfo> arrayList = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            arrayList.add(FfiConverterTypeUserInfo.INSTANCE.read(buf));
        }
        return arrayList;
    }

    public long allocationSize_I7RO_PI(List<UserInfo> value) {
        int sizeForLength = 4;
        List<UserInfo> list = value;
        // Presized to the list length, since a List is always a Collection and
        // collectionSizeOrDefault returns its size.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (UserInfo userInfo : list) {
            FfiConverterTypeUserInfo ffiConverterTypeUserInfo = FfiConverterTypeUserInfo.INSTANCE;
            StringFormatter.addBoxed(ffiConverterTypeUserInfo.allocationSize_I7RO_PI(userInfo), arrayList);
        }
        // For two users sized 20 and 30 bytes, the result is 4 + 20 + 30 = 54.
        return ((long) sizeForLength) + CollectionsKt.sumOfLong(arrayList);
    }

    public void write(List<UserInfo> value, ByteBuffer buf) {
        Iterator<UserInfo> it = StringFormatter.iteratorFor(value, buf);
        while (it.hasNext()) {
            FfiConverterTypeUserInfo.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public Object lift(Object value) {
        return lift((RustBuffer.ByValue) value);
    }

    @Override
    public List<UserInfo> lift(RustBuffer.ByValue rbuf) {
        return (List<UserInfo>) FfiConverterRustBuffer.super.lift(rbuf);
    }

    public RustBuffer.ByValue lower(List<UserInfo> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<UserInfo> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((List<UserInfo>) value, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((List<UserInfo>) value);
    }
}
