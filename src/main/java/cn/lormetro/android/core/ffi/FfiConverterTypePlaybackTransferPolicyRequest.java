/*
 * Converts a playback transfer policy request to and from a byte buffer by handing its network
 * cost class, transport kind and optional host audio quality, in that order, to each field's own
 * converter. The buffer carries no field names, so read, write and allocationSize_I7RO_PI must
 * walk the same fields in the same order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypePlaybackTransferPolicyRequest implements FfiConverterRustBuffer<PlaybackTransferPolicyRequest> {
    public static final int $stable = 0;

    @NotNull
    public static final FfiConverterTypePlaybackTransferPolicyRequest INSTANCE = new FfiConverterTypePlaybackTransferPolicyRequest();

    private FfiConverterTypePlaybackTransferPolicyRequest() {
    }

    @Override
    @NotNull
    public PlaybackTransferPolicyRequest read(@NotNull ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so these three reads consume the
        // buffer in the same order write puts the fields in.
        return new PlaybackTransferPolicyRequest(FfiConverterTypeNetworkCostClass.INSTANCE.read(buf), FfiConverterTypePlaybackTransportKind.INSTANCE.read(buf), FfiConverterOptionalTypeTransferAudioQuality.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull PlaybackTransferPolicyRequest value) {
        return FfiConverterTypeNetworkCostClass.INSTANCE.allocationSize_I7RO_PI(value.getNetworkCostClass()) + FfiConverterTypePlaybackTransportKind.INSTANCE.allocationSize_I7RO_PI(value.getTransportKind()) + FfiConverterOptionalTypeTransferAudioQuality.INSTANCE.allocationSize_I7RO_PI(value.getHostAudioQuality());
    }

    @Override
    public void write(@NotNull PlaybackTransferPolicyRequest value, @NotNull ByteBuffer buf) {
        FfiConverterTypeNetworkCostClass.INSTANCE.write(value.getNetworkCostClass(), buf);
        FfiConverterTypePlaybackTransportKind.INSTANCE.write(value.getTransportKind(), buf);
        FfiConverterOptionalTypeTransferAudioQuality.INSTANCE.write(value.getHostAudioQuality(), buf);
    }
}
