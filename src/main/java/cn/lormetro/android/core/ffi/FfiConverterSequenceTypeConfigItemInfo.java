/*
 * Serializes and deserializes lists of ConfigItemInfo as a 4-byte count, then each item's encoding
 * from FfiConverterTypeConfigItemInfo. allocationSize_I7RO_PI reports how many bytes write will
 * need, and write appends the items in order. read reverses this by taking the count and decoding
 * that many items. The Object-typed overrides cast and call the typed versions, and lifting and
 * lowering use the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeConfigItemInfo implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeConfigItemInfo INSTANCE = new FfiConverterSequenceTypeConfigItemInfo();

    private FfiConverterSequenceTypeConfigItemInfo() {
    }

    @Override
    public Object lift(Object o) {
        return lift((RustBuffer.ByValue) o);
    }

    @Override
    public List<ConfigItemInfo> lift(RustBuffer.ByValue value) {
        // Casts the default lift's result to a list without checking element types.
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<ConfigItemInfo> liftFromRustBuffer(RustBuffer.ByValue value) {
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

    public long allocationSize_I7RO_PI(List<ConfigItemInfo> value) {
        // Initial capacity matches the list size, or 10 if the argument is not a Collection.
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (ConfigItemInfo item : value) {
            long szz = FfiConverterTypeConfigItemInfo.INSTANCE.allocationSize_I7RO_PI(item);
            StringFormatter.addLong(szz, sizes);
        }
        long sum = 0 + CollectionsKt.sumOfLong(sizes);
        long sizeForInt = 4;
        // Adds the count's 4 bytes: items of 5 and 7 bytes make 12 + 4 = 16, and an empty list
        // makes 4.
        return sum + sizeForInt;
    }

    public RustBuffer.ByValue lower(List<ConfigItemInfo> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<ConfigItemInfo> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    public void write(List<ConfigItemInfo> value, ByteBuffer buf) {
        Iterator iterator = StringFormatter.iterator(value, buf);
        while (iterator.hasNext()) {
            ConfigItemInfo configItemInfo = (ConfigItemInfo) iterator.next();
            // Items are written back to back, so read must decode them in the same order.
            FfiConverterTypeConfigItemInfo.INSTANCE.write(configItemInfo, buf);
        }
    }

    @Override
    public List<ConfigItemInfo> read(ByteBuffer buf) {
        int len = buf.getInt();
        // Capacity comes straight from the count, so a negative value throws
        // IllegalArgumentException here.
        ArrayList<ConfigItemInfo> list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            list.add(FfiConverterTypeConfigItemInfo.INSTANCE.read(buf));
        }
        return list;
    }
}
