/*
 * Serializes lists of ClientLogRecord for the RustBuffer bridge as an int count followed by the
 * records, delegating each record to FfiConverterTypeClientLogRecord. allocationSize_I7RO_PI
 * predicts the byte count, and write emits the records in list order. read rebuilds a list of the
 * same length by decoding records one after another. The Object-typed methods are cast-and-forward
 * bridges onto these typed ones.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeClientLogRecord implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeClientLogRecord INSTANCE = new FfiConverterSequenceTypeClientLogRecord();

    private FfiConverterSequenceTypeClientLogRecord() {
    }

    @Override
    public Object lift(Object o) {
        return lift((RustBuffer.ByValue) o);
    }

    @Override
    public List<ClientLogRecord> lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<ClientLogRecord> liftFromRustBuffer(RustBuffer.ByValue value) {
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

    public long allocationSize_I7RO_PI(List<ClientLogRecord> value) {
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (ClientLogRecord item : value) {
            long szz = FfiConverterTypeClientLogRecord.INSTANCE.allocationSize_I7RO_PI(item);
            StringFormatter.addLong(szz, sizes);
        }
        // sumOfLong totals the per-record sizes as a long. The 4 added next is the count prefix,
        // so an empty list sizes to 4 bytes.
        long sum = 0 + CollectionsKt.sumOfLong(sizes);
        long sizeForInt = 4;
        return sum + sizeForInt;
    }

    public RustBuffer.ByValue lower(List<ClientLogRecord> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<ClientLogRecord> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    public void write(List<ClientLogRecord> value, ByteBuffer buf) {
        // The helper is handed buf along with the list and returns the iterator. The loop itself
        // writes only the records, each through the element converter.
        Iterator iterator = StringFormatter.iterator(value, buf);
        while (iterator.hasNext()) {
            ClientLogRecord clientLogRecord = (ClientLogRecord) iterator.next();
            FfiConverterTypeClientLogRecord.INSTANCE.write(clientLogRecord, buf);
        }
    }

    @Override
    public List<ClientLogRecord> read(ByteBuffer buf) {
        // Reads the count that prefixes the records. The list is sized to it up front, so a large
        // count allocates before any record is decoded.
        int len = buf.getInt();
        ArrayList<ClientLogRecord> list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            list.add(FfiConverterTypeClientLogRecord.INSTANCE.read(buf));
        }
        return list;
    }
}
