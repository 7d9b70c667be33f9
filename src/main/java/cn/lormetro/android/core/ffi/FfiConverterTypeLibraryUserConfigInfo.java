/*
 * Serializes a LibraryUserConfigInfo as six fields in a fixed order: library id, user library
 * type, optional custom name, sort order int, hidden flag and updated-at string. read rebuilds the
 * object by consuming the same sequence. allocationSize_I7RO_PI totals the per-field sizes so the
 * buffer can be sized before write runs. Each field is handled by its own singleton converter, and
 * lift and lower use the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLibraryUserConfigInfo implements FfiConverterRustBuffer<LibraryUserConfigInfo> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLibraryUserConfigInfo INSTANCE = new FfiConverterTypeLibraryUserConfigInfo();

    private FfiConverterTypeLibraryUserConfigInfo() {}

    @Override
    public long allocationSize_I7RO_PI(LibraryUserConfigInfo lClValue) {
        FfiConverterInt ffiConverterInt = FfiConverterInt.INSTANCE;
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        // Part of the total is summed first into sum and the rest is added below. The grouping is
        // arbitrary, since only the final value matters.
        long sum = ffiConverterInt.allocationSize_I7RO_PI_2(lClValue.getSortOrder()) + ffiConverterOptionalString.allocationSize_I7RO_PI(lClValue.getCustomName());
        FfiConverterTypeUserLibraryType ffiConverterTypeUserLibraryType = FfiConverterTypeUserLibraryType.INSTANCE;
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(lClValue.getLibraryId()) + ffiConverterTypeUserLibraryType.allocationSize_I7RO_PI(lClValue.getUserType()) + sum + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(lClValue.getUpdatedAt()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(lClValue.isHidden());
    }

    @Override
    public LibraryUserConfigInfo lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public LibraryUserConfigInfo liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public LibraryUserConfigInfo read(ByteBuffer lByteBuffer) {
        // Arguments are evaluated left to right and must line up with write's order. The two
        // strings at either end are the library id first and the updated-at value last.
        return new LibraryUserConfigInfo(FfiConverterString.INSTANCE.read(lByteBuffer), FfiConverterTypeUserLibraryType.INSTANCE.read(lByteBuffer), FfiConverterOptionalString.INSTANCE.read(lByteBuffer), FfiConverterInt.INSTANCE.read(lByteBuffer), FfiConverterBoolean.INSTANCE.read(lByteBuffer), FfiConverterString.INSTANCE.read(lByteBuffer));
    }

    @Override
    public void write(LibraryUserConfigInfo lClValue, ByteBuffer lByteBuffer) {
        FfiConverterString.INSTANCE.write(lClValue.getLibraryId(), lByteBuffer);
        FfiConverterTypeUserLibraryType.INSTANCE.write(lClValue.getUserType(), lByteBuffer);
        // customName may be absent. FfiConverterOptionalString both sizes and encodes it, and this
        // class does no null check of its own.
        FfiConverterOptionalString.INSTANCE.write(lClValue.getCustomName(), lByteBuffer);
        FfiConverterInt.INSTANCE.write(lClValue.getSortOrder(), lByteBuffer);
        FfiConverterBoolean.INSTANCE.write(lClValue.isHidden(), lByteBuffer);
        FfiConverterString.INSTANCE.write(lClValue.getUpdatedAt(), lByteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(LibraryUserConfigInfo lClValue) {
        return FfiConverterRustBuffer.super.lower(lClValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LibraryUserConfigInfo lClValue) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(lClValue);
    }
}
