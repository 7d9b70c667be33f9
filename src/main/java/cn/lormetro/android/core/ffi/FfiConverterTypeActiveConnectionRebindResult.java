/*
 * Serializes ActiveConnectionRebindResult as an optional previous URL, an optional active URL and
 * a switched flag, in that order. read, write and allocationSize_I7RO_PI each walk the same three
 * fields, so they must change together. Lifting and lowering are left to the interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeActiveConnectionRebindResult implements FfiConverterRustBuffer<ActiveConnectionRebindResult> {
    public static final FfiConverterTypeActiveConnectionRebindResult INSTANCE = new FfiConverterTypeActiveConnectionRebindResult();
    public static final int $stable = 0;

    private FfiConverterTypeActiveConnectionRebindResult() {
    }

    @Override
    public ActiveConnectionRebindResult lift(RustBuffer.ByValue byReference) {
        return FfiConverterRustBuffer.super.lift(byReference);
    }

    @Override
    public ActiveConnectionRebindResult liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public ActiveConnectionRebindResult read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so the fields are consumed in the
        // order written. The constructor's parameter order must match that order.
        return new ActiveConnectionRebindResult(FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(ActiveConnectionRebindResult value) {
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        // The total must cover every byte that write emits, so any field added to write also needs
        // its size added here.
        return ffiConverterOptionalString.allocationSize_I7RO_PI(value.getPreviousUrl()) + ffiConverterOptionalString.allocationSize_I7RO_PI(value.getActiveUrl()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSwitched());
    }

    @Override
    public void write(ActiveConnectionRebindResult value, ByteBuffer buf) {
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        ffiConverterOptionalString.write(value.getPreviousUrl(), buf);
        ffiConverterOptionalString.write(value.getActiveUrl(), buf);
        // The flag goes last, matching the position read takes it from.
        FfiConverterBoolean.INSTANCE.write(value.getSwitched(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(ActiveConnectionRebindResult value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ActiveConnectionRebindResult value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
