/*
 * Encodes a LibraryChangedEvent as four fields written back to back (server id, library id, change
 * type, timestamp) and decodes it from the same layout. Strings go through FfiConverterString and
 * the change type goes through FfiConverterTypeLibraryChangeType, so this class only fixes the
 * field order and the byte total. The lift and lower methods defer to the FfiConverterRustBuffer
 * defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLibraryChangedEvent implements FfiConverterRustBuffer<LibraryChangedEvent> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLibraryChangedEvent INSTANCE = new FfiConverterTypeLibraryChangedEvent();

    private FfiConverterTypeLibraryChangedEvent() {}

    @Override
    public long allocationSize_I7RO_PI(LibraryChangedEvent lClValue) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // The terms here are not in write's field order. That is harmless because only the total
        // matters, and each string adds whatever FfiConverterString reports for it.
        long sum = ffiConverterString.allocationSize_I7RO_PI(lClValue.getServerId()) + ffiConverterString.allocationSize_I7RO_PI(lClValue.getLibraryId());
        FfiConverterTypeLibraryChangeType ffiConverterTypeLibraryChangeType = FfiConverterTypeLibraryChangeType.INSTANCE;
        return ffiConverterString.allocationSize_I7RO_PI(lClValue.getTimestamp()) + sum + ffiConverterTypeLibraryChangeType.allocationSize_I7RO_PI(lClValue.getChangeType());
    }

    @Override
    public LibraryChangedEvent lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public LibraryChangedEvent liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public LibraryChangedEvent read(ByteBuffer lByteBuffer) {
        // Java evaluates arguments left to right, so these reads consume the fields in the order
        // write emits them. The constructor's parameter order must follow that same sequence.
        return new LibraryChangedEvent(FfiConverterString.INSTANCE.read(lByteBuffer), FfiConverterString.INSTANCE.read(lByteBuffer), FfiConverterTypeLibraryChangeType.INSTANCE.read(lByteBuffer), FfiConverterString.INSTANCE.read(lByteBuffer));
    }

    @Override
    public void write(LibraryChangedEvent lClValue, ByteBuffer lByteBuffer) {
        FfiConverterString.INSTANCE.write(lClValue.getServerId(), lByteBuffer);
        FfiConverterString.INSTANCE.write(lClValue.getLibraryId(), lByteBuffer);
        FfiConverterTypeLibraryChangeType.INSTANCE.write(lClValue.getChangeType(), lByteBuffer);
        FfiConverterString.INSTANCE.write(lClValue.getTimestamp(), lByteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(LibraryChangedEvent lClValue) {
        return FfiConverterRustBuffer.super.lower(lClValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LibraryChangedEvent lClValue) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(lClValue);
    }
}
