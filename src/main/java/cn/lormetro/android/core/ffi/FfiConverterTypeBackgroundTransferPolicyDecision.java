/*
 * Serializes a BackgroundTransferPolicyDecision to and from a ByteBuffer as five fields in a fixed
 * order: network cost class, background download policy, then three booleans for background
 * download, prefetch and auxiliary requests. allocationSize_I7RO_PI adds up the size each field's
 * converter reports. write appends the fields through those converters, and read rebuilds the
 * object by reading them back in the same sequence. The RustBuffer-level methods delegate to
 * FfiConverterRustBuffer's default methods.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeBackgroundTransferPolicyDecision implements FfiConverterRustBuffer<BackgroundTransferPolicyDecision> {
    public static final int $stable = 0;

    /**
     * One shared instance serves every caller, and the private constructor keeps other code from
     * making more.
     */
    @NotNull
    public static final FfiConverterTypeBackgroundTransferPolicyDecision INSTANCE = new FfiConverterTypeBackgroundTransferPolicyDecision();

    private FfiConverterTypeBackgroundTransferPolicyDecision() {
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull BackgroundTransferPolicyDecision value) {
        // Calling getClass on a null value throws NullPointerException before any size is added
        // up.
        value.getClass();
        return FfiConverterTypeNetworkCostClass.INSTANCE.allocationSize_I7RO_PI(value.getNetworkCostClass()) + FfiConverterTypeBackgroundDownloadPolicy.INSTANCE.allocationSize_I7RO_PI(value.getBackgroundDownloadPolicy()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getAllowsBackgroundDownload()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getAllowsPrefetch()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getAllowsAuxiliaryRequests());
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull BackgroundTransferPolicyDecision backgroundTransferPolicyDecision) {
        return FfiConverterRustBuffer.super.lower(backgroundTransferPolicyDecision);
    }

    @Override
    @NotNull
    public BackgroundTransferPolicyDecision lift(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    @NotNull
    public BackgroundTransferPolicyDecision liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    @NotNull
    public BackgroundTransferPolicyDecision read(@NotNull ByteBuffer buf) {
        buf.getClass();
        // Java evaluates constructor arguments left to right, so the fields are read in exactly
        // the order write emits them. Reordering either side would misread every field that
        // follows.
        return new BackgroundTransferPolicyDecision(FfiConverterTypeNetworkCostClass.INSTANCE.read(buf), FfiConverterTypeBackgroundDownloadPolicy.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull BackgroundTransferPolicyDecision backgroundTransferPolicyDecision) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(backgroundTransferPolicyDecision);
    }

    @Override
    public void write(@NotNull BackgroundTransferPolicyDecision value, @NotNull ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // The two enum-typed fields come first and the three booleans after them, the same layout
        // read expects.
        FfiConverterTypeNetworkCostClass.INSTANCE.write(value.getNetworkCostClass(), buf);
        FfiConverterTypeBackgroundDownloadPolicy.INSTANCE.write(value.getBackgroundDownloadPolicy(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAllowsBackgroundDownload(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAllowsPrefetch(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAllowsAuxiliaryRequests(), buf);
    }
}
