/*
 * Serializes an UpdateEndpointRequest as a required long endpoint id followed by six fields that
 * may each be absent. read, write and allocationSize_I7RO_PI list the fields in one shared order,
 * and the bytes have no other markers to tell the fields apart. The shared INSTANCE holds no
 * state, and the lift and lower methods defer to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeUpdateEndpointRequest implements FfiConverterRustBuffer<UpdateEndpointRequest> {
    public static final int $stable = 0;
    public static final FfiConverterTypeUpdateEndpointRequest INSTANCE = new FfiConverterTypeUpdateEndpointRequest();

    private FfiConverterTypeUpdateEndpointRequest() {
    }

    @Override
    public UpdateEndpointRequest lift(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public UpdateEndpointRequest liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public long allocationSize_I7RO_PI(UpdateEndpointRequest value) {
        // The endpoint id is the only required field and is sized with allocationSize_I7RO_PI_2.
        // Each other field is sized by its own optional converter for whatever it holds, whether
        // present or absent.
        return 0 + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getEndpointId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getUrl()) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.isPrimary()) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.isLocal()) + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getPriority()) + FfiConverterOptionalOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAudioQuality()) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getCellularPreferred());
    }

    @Override
    public UpdateEndpointRequest read(ByteBuffer buf) {
        // Java evaluates the arguments left to right, so the buffer is consumed in the order write
        // fills it. The constructor's parameter order must match that sequence.
        return new UpdateEndpointRequest(FfiConverterLong.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalInt.INSTANCE.read(buf), FfiConverterOptionalOptionalString.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf));
    }

    @Override
    public void write(UpdateEndpointRequest value, ByteBuffer buf) {
        FfiConverterLong.INSTANCE.write(value.getEndpointId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getUrl(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.isPrimary(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.isLocal(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getPriority(), buf);
        // audioQuality goes through a converter that wraps an optional string inside a second
        // optional, so its encoding differs from the single-optional url field. Reading it with
        // FfiConverterOptionalString would misalign cellularPreferred, which follows it.
        FfiConverterOptionalOptionalString.INSTANCE.write(value.getAudioQuality(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getCellularPreferred(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(UpdateEndpointRequest value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UpdateEndpointRequest value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
