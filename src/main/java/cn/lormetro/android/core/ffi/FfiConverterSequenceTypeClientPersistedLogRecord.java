/*
 * Moves lists of ClientPersistedLogRecord across the RustBuffer boundary using a sequence layout:
 * a 4-byte count, then the records. Each record is sized, written and read by
 * FfiConverterTypeClientPersistedLogRecord's singleton. The size from allocationSize_I7RO_PI must
 * cover exactly what write produces, and read consumes that layout in the same order. The generic
 * Object overrides cast to List or RustBuffer.ByValue and forward, while lift and lower defer to
 * the interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeClientPersistedLogRecord implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * Single shared instance; the class keeps no instance fields.
     */
    public static final FfiConverterSequenceTypeClientPersistedLogRecord INSTANCE = new FfiConverterSequenceTypeClientPersistedLogRecord();

    private FfiConverterSequenceTypeClientPersistedLogRecord() {
    }

    @Override
    public Object lift(Object o) {
        return lift((RustBuffer.ByValue) o);
    }

    @Override
    public List<ClientPersistedLogRecord> lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<ClientPersistedLogRecord> liftFromRustBuffer(RustBuffer.ByValue value) {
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
        // Forwards to the List overload; a non-List argument throws ClassCastException.
        return allocationSize_I7RO_PI((List) obj);
    }

    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        write((List) obj, byteBuffer);
    }

    public long allocationSize_I7RO_PI(List<ClientPersistedLogRecord> value) {
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (ClientPersistedLogRecord item : value) {
            long szz = FfiConverterTypeClientPersistedLogRecord.INSTANCE.allocationSize_I7RO_PI(item);
            StringFormatter.addLong(szz, sizes);
        }
        // Records of 16 and 24 bytes give a sum of 40, and the method returns 44 after adding the
        // count's 4 bytes.
        long sum = 0 + CollectionsKt.sumOfLong(sizes);
        long sizeForInt = 4;
        return sum + sizeForInt;
    }

    public RustBuffer.ByValue lower(List<ClientPersistedLogRecord> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<ClientPersistedLogRecord> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    public void write(List<ClientPersistedLogRecord> value, ByteBuffer buf) {
        Iterator iterator = StringFormatter.iterator(value, buf);
        while (iterator.hasNext()) {
            ClientPersistedLogRecord clientPersistedLogRecord = (ClientPersistedLogRecord) iterator.next();
            // Records are written consecutively with no separators, so read can recover them only
            // by decoding each in turn.
            FfiConverterTypeClientPersistedLogRecord.INSTANCE.write(clientPersistedLogRecord, buf);
        }
    }

    @Override
    public List<ClientPersistedLogRecord> read(ByteBuffer buf) {
        int len = buf.getInt();
        ArrayList<ClientPersistedLogRecord> list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            // Records are added in the order write emitted them, so list positions round-trip.
            list.add(FfiConverterTypeClientPersistedLogRecord.INSTANCE.read(buf));
        }
        return list;
    }
}
