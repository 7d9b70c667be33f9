/*
 * Serializes AddAuthenticatedUserRequest as username, auth token, optional user ID and a list of
 * LibraryInfo, in that order. read rebuilds the request from those four fields and write emits
 * them. allocationSize_I7RO_PI sums their sizes so a buffer can be reserved first. All three must
 * keep the same field order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAddAuthenticatedUserRequest implements FfiConverterRustBuffer<AddAuthenticatedUserRequest> {
    public static final FfiConverterTypeAddAuthenticatedUserRequest INSTANCE = new FfiConverterTypeAddAuthenticatedUserRequest();
    public static final int $stable = 0;

    private FfiConverterTypeAddAuthenticatedUserRequest() {
    }

    @Override
    public AddAuthenticatedUserRequest lift(RustBuffer.ByValue byReference) {
        return FfiConverterRustBuffer.super.lift(byReference);
    }

    @Override
    public AddAuthenticatedUserRequest liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public AddAuthenticatedUserRequest read(ByteBuffer buf) {
        // Left-to-right evaluation reads the two strings, then the optional ID, then the library
        // list, matching write.
        return new AddAuthenticatedUserRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterSequenceTypeLibraryInfo.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(AddAuthenticatedUserRequest value) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // Username and token are each counted at three bytes per char plus four, so a 10-char
        // username adds 34 bytes.
        return ffiConverterString.allocationSize_I7RO_PI(value.getUsername()) + ffiConverterString.allocationSize_I7RO_PI(value.getAuthToken()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getUserId()) + FfiConverterSequenceTypeLibraryInfo.INSTANCE.allocationSize_I7RO_PI(value.getLibraries());
    }

    @Override
    public void write(AddAuthenticatedUserRequest value, ByteBuffer buf) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        ffiConverterString.write(value.getUsername(), buf);
        ffiConverterString.write(value.getAuthToken(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getUserId(), buf);
        // The list goes last, and read consumes it after the user ID.
        FfiConverterSequenceTypeLibraryInfo.INSTANCE.write(value.getLibraries(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(AddAuthenticatedUserRequest value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AddAuthenticatedUserRequest value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
