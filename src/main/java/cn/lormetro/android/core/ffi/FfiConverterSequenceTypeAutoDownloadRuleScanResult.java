/*
 * Converts lists of AutoDownloadRuleScanResult to and from a byte layout: a 4-byte element count,
 * then each element's bytes, with every element handled by the
 * FfiConverterTypeAutoDownloadRuleScanResult singleton. The typed allocationSize_I7RO_PI, write
 * and read do the work. The Object-typed overrides only cast and forward to them. lift, lower and
 * their RustBuffer variants defer to the FfiConverterRustBuffer defaults. The class holds no
 * per-call state, so its single INSTANCE can be shared.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeAutoDownloadRuleScanResult implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * Sole instance; the private constructor below keeps callers from making others.
     */
    public static final FfiConverterSequenceTypeAutoDownloadRuleScanResult INSTANCE = new FfiConverterSequenceTypeAutoDownloadRuleScanResult();

    private FfiConverterSequenceTypeAutoDownloadRuleScanResult() {
    }

    @Override
    public Object lift(Object o) {
        return lift((RustBuffer.ByValue) o);
    }

    @Override
    public List<AutoDownloadRuleScanResult> lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<AutoDownloadRuleScanResult> liftFromRustBuffer(RustBuffer.ByValue value) {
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
     * The total is every element's size plus 4 for the count prefix. Elements of 12, 20 and 8
     * bytes give 40 + 4 = 44, and an empty list gives 4.
     */
    public long allocationSize_I7RO_PI(List<AutoDownloadRuleScanResult> value) {
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (AutoDownloadRuleScanResult item : value) {
            long szz = FfiConverterTypeAutoDownloadRuleScanResult.INSTANCE.allocationSize_I7RO_PI(item);
            StringFormatter.addLong(szz, sizes);
        }
        long sum = 0 + CollectionsKt.sumOfLong(sizes);
        long sizeForInt = 4;
        return sum + sizeForInt;
    }

    public RustBuffer.ByValue lower(List<AutoDownloadRuleScanResult> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<AutoDownloadRuleScanResult> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    public void write(List<AutoDownloadRuleScanResult> value, ByteBuffer buf) {
        Iterator iterator = StringFormatter.iterator(value, buf);
        while (iterator.hasNext()) {
            AutoDownloadRuleScanResult autoDownloadRuleScanResult = (AutoDownloadRuleScanResult) iterator.next();
            FfiConverterTypeAutoDownloadRuleScanResult.INSTANCE.write(autoDownloadRuleScanResult, buf);
        }
    }

    @Override
    public List<AutoDownloadRuleScanResult> read(ByteBuffer buf) {
        // The first int is the element count. A negative count makes the ArrayList constructor
        // throw IllegalArgumentException before any element is read.
        int len = buf.getInt();
        ArrayList<AutoDownloadRuleScanResult> list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            // Each element read advances buf, so elements come back in the order write emitted
            // them.
            list.add(FfiConverterTypeAutoDownloadRuleScanResult.INSTANCE.read(buf));
        }
        return list;
    }
}
