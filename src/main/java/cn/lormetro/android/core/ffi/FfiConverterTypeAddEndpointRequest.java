/*
 * Serializes AddEndpointRequest as URL, primary flag, local flag, integer priority, optional audio
 * quality and cellular-preferred flag. read, write and allocationSize_I7RO_PI each walk these six
 * fields in that order, handing each to the string, boolean, int or optional-string converter.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAddEndpointRequest implements FfiConverterRustBuffer<AddEndpointRequest> {
    public static final FfiConverterTypeAddEndpointRequest INSTANCE = new FfiConverterTypeAddEndpointRequest();
    public static final int $stable = 0;

    private FfiConverterTypeAddEndpointRequest() {
    }

    @Override
    public AddEndpointRequest lift(RustBuffer.ByValue byReference) {
        return FfiConverterRustBuffer.super.lift(byReference);
    }

    @Override
    public AddEndpointRequest liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public AddEndpointRequest read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so the first and second booleans become isPrimary
        // and isLocal. Swapping them would still parse but would exchange the two flags.
        return new AddEndpointRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(AddEndpointRequest value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUrl()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isPrimary()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isLocal()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getPriority()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAudioQuality()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCellularPreferred());
    }

    @Override
    public void write(AddEndpointRequest value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getUrl(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isPrimary(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isLocal(), buf);
        // Priority sits between the two leading flags and the optional audio quality, matching its
        // slot in read.
        FfiConverterInt.INSTANCE.write(value.getPriority(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getAudioQuality(), buf);
        // The cellular flag comes last both here and in read.
        FfiConverterBoolean.INSTANCE.write(value.getCellularPreferred(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(AddEndpointRequest value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AddEndpointRequest value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
