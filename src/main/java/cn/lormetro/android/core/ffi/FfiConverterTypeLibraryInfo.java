/*
 * Serializes a LibraryInfo as six fields in a fixed order (id, server id, library key, library
 * type, title, active flag) and rebuilds it by reading the same six back. Field encoding is left
 * to the string, boolean and FfiConverterTypeLibraryType converters. This class owns only the
 * order and the byte total used to size the buffer. Lift and lower reuse the
 * FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLibraryInfo implements FfiConverterRustBuffer<LibraryInfo> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLibraryInfo INSTANCE = new FfiConverterTypeLibraryInfo();

    private FfiConverterTypeLibraryInfo() {}

    @Override
    public long allocationSize_I7RO_PI(LibraryInfo lClValue) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // Adds the encoded size of all six fields, listed here in reverse of write's order. The
        // library type adds the 4 bytes that FfiConverterTypeLibraryType reports.
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(lClValue.isActive()) + ffiConverterString.allocationSize_I7RO_PI(lClValue.getTitle()) + FfiConverterTypeLibraryType.INSTANCE.allocationSize_I7RO_PI(lClValue.getLibraryType()) + ffiConverterString.allocationSize_I7RO_PI(lClValue.getLibraryKey()) + ffiConverterString.allocationSize_I7RO_PI(lClValue.getServerId()) + ffiConverterString.allocationSize_I7RO_PI(lClValue.getId());
    }

    @Override
    public LibraryInfo lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public LibraryInfo liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public LibraryInfo read(ByteBuffer lByteBuffer) {
        // The three leading strings are id, server id and library key, in that order. Swapping any
        // of these reads, or the matching writes below, would silently shuffle those values,
        // because all three are plain strings.
        return new LibraryInfo(FfiConverterString.INSTANCE.read(lByteBuffer), FfiConverterString.INSTANCE.read(lByteBuffer), FfiConverterString.INSTANCE.read(lByteBuffer), FfiConverterTypeLibraryType.INSTANCE.read(lByteBuffer), FfiConverterString.INSTANCE.read(lByteBuffer), FfiConverterBoolean.INSTANCE.read(lByteBuffer));
    }

    @Override
    public void write(LibraryInfo lClValue, ByteBuffer lByteBuffer) {
        FfiConverterString.INSTANCE.write(lClValue.getId(), lByteBuffer);
        FfiConverterString.INSTANCE.write(lClValue.getServerId(), lByteBuffer);
        FfiConverterString.INSTANCE.write(lClValue.getLibraryKey(), lByteBuffer);
        FfiConverterTypeLibraryType.INSTANCE.write(lClValue.getLibraryType(), lByteBuffer);
        FfiConverterString.INSTANCE.write(lClValue.getTitle(), lByteBuffer);
        FfiConverterBoolean.INSTANCE.write(lClValue.isActive(), lByteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(LibraryInfo lClValue) {
        return FfiConverterRustBuffer.super.lower(lClValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LibraryInfo lClValue) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(lClValue);
    }
}
