package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeLibraryConfigScopeKind implements FfiConverterRustBuffer<LibraryConfigScopeKind> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLibraryConfigScopeKind INSTANCE = new FfiConverterTypeLibraryConfigScopeKind();

    private FfiConverterTypeLibraryConfigScopeKind() {}

    @Override
    public LibraryConfigScopeKind lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public LibraryConfigScopeKind liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public LibraryConfigScopeKind read(ByteBuffer lByteBuffer) {
        try {
            // Values are 1-based on the wire, so the first constant arrives as 1. A 0, or a number
            // above the constant count, falls outside the array and is logged, then rethrown. A
            // short buffer still throws, since only IndexOutOfBoundsException is caught.
            return LibraryConfigScopeKind.values()[lByteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(LibraryConfigScopeKind lClValue, ByteBuffer lByteBuffer) {
        // Reordering or inserting constants shifts these numbers and breaks agreement with the
        // other side.
        lByteBuffer.putInt(lClValue.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(LibraryConfigScopeKind lClValue) {
        // Always one 4-byte int, whichever constant is given.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(LibraryConfigScopeKind lClValue) {
        return FfiConverterRustBuffer.super.lower(lClValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LibraryConfigScopeKind lClValue) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(lClValue);
    }
}
