/*
 * Converts an UpdateServerRequest to and from the byte form used with RustBuffer: a server id
 * string, then two optional strings for nickname and server version. read, write and
 * allocationSize_I7RO_PI each visit the three fields in that same order, so the layout only holds
 * while all three agree. The lift and lower methods hand off to the FfiConverterRustBuffer
 * defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeUpdateServerRequest implements FfiConverterRustBuffer<UpdateServerRequest> {
    public static final int $stable = 0;
    /**
     * The one shared converter; the constructor is private, so callers go through this field.
     */
    public static final FfiConverterTypeUpdateServerRequest INSTANCE = new FfiConverterTypeUpdateServerRequest();

    private FfiConverterTypeUpdateServerRequest() {
    }

    @Override
    public UpdateServerRequest read(ByteBuffer buf) {
        buf.getClass();
        // Java evaluates constructor arguments left to right, so the buffer is consumed as id,
        // nickname, version; swapping two arguments here would put bytes into the wrong field.
        return new UpdateServerRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(UpdateServerRequest value) {
        value.getClass();
        // Total size is the sum of each field's encoded size, from the same converters that write
        // them, so a buffer sized by this fits exactly what write produces.
        return (0 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getNickname()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getServerVersion());
    }

    @Override
    public void write(UpdateServerRequest value, ByteBuffer buf) {
        // Calling getClass() on a null value or buf throws NullPointerException before any byte is
        // written.
        value.getClass();
        buf.getClass();
        // This order must mirror read: id, then nickname, then server version.
        FfiConverterString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getNickname(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getServerVersion(), buf);
    }

    @Override
    public UpdateServerRequest lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public UpdateServerRequest liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(UpdateServerRequest value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UpdateServerRequest value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
