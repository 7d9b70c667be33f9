/*
 * Converts between List<ConfigBatchUpdateItem> and its serialized sequence form: a 4-byte element
 * count followed by every item's bytes. Each item is handled by
 * FfiConverterTypeConfigBatchUpdateItem. The typed overloads for sizing, writing and reading hold
 * the logic, while the Object-typed overrides downcast and forward so the converter can be driven
 * generically. lift and lower, with their RustBuffer variants, reuse the FfiConverterRustBuffer
 * defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeConfigBatchUpdateItem implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeConfigBatchUpdateItem INSTANCE = new FfiConverterSequenceTypeConfigBatchUpdateItem();

    private FfiConverterSequenceTypeConfigBatchUpdateItem() {
    }

    @Override
    public Object lift(Object o) {
        // Downcasts to RustBuffer.ByValue; passing anything else throws ClassCastException.
        return lift((RustBuffer.ByValue) o);
    }

    @Override
    public List<ConfigBatchUpdateItem> lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<ConfigBatchUpdateItem> liftFromRustBuffer(RustBuffer.ByValue value) {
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
     * Returns the bytes the list will occupy: the per-item sizes summed, plus 4 for the count.
     * Three items of 10 bytes each give 30 + 4 = 34.
     */
    public long allocationSize_I7RO_PI(List<ConfigBatchUpdateItem> value) {
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (ConfigBatchUpdateItem item : value) {
            long szz = FfiConverterTypeConfigBatchUpdateItem.INSTANCE.allocationSize_I7RO_PI(item);
            StringFormatter.addLong(szz, sizes);
        }
        long sum = 0 + CollectionsKt.sumOfLong(sizes);
        long sizeForInt = 4;
        return sum + sizeForInt;
    }

    public RustBuffer.ByValue lower(List<ConfigBatchUpdateItem> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<ConfigBatchUpdateItem> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    public void write(List<ConfigBatchUpdateItem> value, ByteBuffer buf) {
        Iterator iterator = StringFormatter.iterator(value, buf);
        while (iterator.hasNext()) {
            ConfigBatchUpdateItem configBatchUpdateItem = (ConfigBatchUpdateItem) iterator.next();
            // Items go out in the list's iteration order, the same order read adds them back.
            FfiConverterTypeConfigBatchUpdateItem.INSTANCE.write(configBatchUpdateItem, buf);
        }
    }

    @Override
    public List<ConfigBatchUpdateItem> read(ByteBuffer buf) {
        // The count comes first. Zero yields an empty list, and a negative count makes the
        // ArrayList constructor throw IllegalArgumentException.
        int len = buf.getInt();
        ArrayList<ConfigBatchUpdateItem> list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            // Each item read advances buf past that item's bytes before the next read.
            list.add(FfiConverterTypeConfigBatchUpdateItem.INSTANCE.read(buf));
        }
        return list;
    }
}
