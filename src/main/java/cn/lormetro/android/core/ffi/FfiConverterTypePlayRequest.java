/*
 * Encodes a PlayRequest (a song id, an optional stream URL and server id, a list of HTTP headers
 * and an optional start position in milliseconds) into a byte buffer and decodes it back, using
 * one field converter per component. allocationSize, write and read must visit these five fields
 * in the same order. The lift and lower methods only forward to the FfiConverterRustBuffer
 * defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlayRequest implements FfiConverterRustBuffer<PlayRequest> {
    public static final int $stable = 0;
    public static final FfiConverterTypePlayRequest INSTANCE = new FfiConverterTypePlayRequest();

    private FfiConverterTypePlayRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(PlayRequest value) {
        // The buffer size is the sum of each field's converter size, and the header list
        // contributes whatever its sequence converter computes for all of its entries.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSongId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getStreamUrl()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getServerId()) + FfiConverterSequenceTypeHttpHeader.INSTANCE.allocationSize_I7RO_PI(value.getHeaders()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getStartPositionMs());
    }

    @Override
    public PlayRequest lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public PlayRequest liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public PlayRequest read(ByteBuffer buf) {
        // The two optional-string reads are told apart only by position: the first becomes the
        // stream URL and the second the server id, matching write's order.
        return new PlayRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterSequenceTypeHttpHeader.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf));
    }

    @Override
    public void write(PlayRequest value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getSongId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getStreamUrl(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterSequenceTypeHttpHeader.INSTANCE.write(value.getHeaders(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getStartPositionMs(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(PlayRequest value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(PlayRequest value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
