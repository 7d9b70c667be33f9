/*
 * Serializes AddServerRequest as a server type followed by an optional nickname and an optional
 * server version. read, write and allocationSize_I7RO_PI all use that order, and lifting and
 * lowering are taken from the interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAddServerRequest implements FfiConverterRustBuffer<AddServerRequest> {
    public static final FfiConverterTypeAddServerRequest INSTANCE = new FfiConverterTypeAddServerRequest();
    public static final int $stable = 0;

    private FfiConverterTypeAddServerRequest() {
    }

    @Override
    public AddServerRequest lift(RustBuffer.ByValue byReference) {
        return FfiConverterRustBuffer.super.lift(byReference);
    }

    @Override
    public AddServerRequest liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public AddServerRequest read(ByteBuffer buf) {
        // Left-to-right argument evaluation reads the server type first, then the nickname, then
        // the version.
        return new AddServerRequest(FfiConverterTypeServerType.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(AddServerRequest value) {
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        // The size is the sum of the three fields, and both optional strings are counted by the
        // same converter.
        return FfiConverterTypeServerType.INSTANCE.allocationSize_I7RO_PI(value.getServerType()) + ffiConverterOptionalString.allocationSize_I7RO_PI(value.getNickname()) + ffiConverterOptionalString.allocationSize_I7RO_PI(value.getServerVersion());
    }

    @Override
    public void write(AddServerRequest value, ByteBuffer buf) {
        FfiConverterTypeServerType.INSTANCE.write(value.getServerType(), buf);
        // Fetching the converter after the server type is written leaves the byte order unchanged:
        // type, nickname, version.
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        ffiConverterOptionalString.write(value.getNickname(), buf);
        // The version is written last, so read must take it after the nickname. Swapping them
        // would silently exchange the two optional strings.
        ffiConverterOptionalString.write(value.getServerVersion(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(AddServerRequest value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AddServerRequest value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
