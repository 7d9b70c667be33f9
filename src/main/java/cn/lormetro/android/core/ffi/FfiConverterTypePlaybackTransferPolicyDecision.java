/*
 * Encodes a PlaybackTransferPolicyDecision into a ByteBuffer and decodes it back as seven fields:
 * a network cost class, five booleans, and an effective audio quality placed fourth. read, write
 * and allocationSize_I7RO_PI visit the fields in one order through their converter singletons. The
 * wire holds no field names, so that order is the whole format.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlaybackTransferPolicyDecision implements FfiConverterRustBuffer<PlaybackTransferPolicyDecision> {
    public static final int $stable = 0;
    public static final FfiConverterTypePlaybackTransferPolicyDecision INSTANCE = new FfiConverterTypePlaybackTransferPolicyDecision();

    private FfiConverterTypePlaybackTransferPolicyDecision() {
    }

    @Override
    public PlaybackTransferPolicyDecision read(ByteBuffer buf) {
        java.util.Objects.requireNonNull(buf);
        // Five of the seven values are booleans read in a row, so only their position tells
        // allows-playback, requires-user-confirmation, should-prefer-cellular-endpoint,
        // allows-prefetch and allows-auxiliary-requests apart. Moving a boolean line here without
        // moving it in write silently swaps their meaning.
        return new PlaybackTransferPolicyDecision(
                FfiConverterTypeNetworkCostClass.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterTypeTransferAudioQuality.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public void write(PlaybackTransferPolicyDecision value, ByteBuffer buf) {
        java.util.Objects.requireNonNull(value);
        java.util.Objects.requireNonNull(buf);
        FfiConverterTypeNetworkCostClass.INSTANCE.write(value.getNetworkCostClass(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAllowsPlayback(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getRequiresUserConfirmation(), buf);
        // The audio quality sits between the second and third booleans, so it must also stay
        // fourth in read and in the size sum.
        FfiConverterTypeTransferAudioQuality.INSTANCE.write(value.getEffectiveAudioQuality(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getShouldPreferCellularEndpoint(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAllowsPrefetch(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAllowsAuxiliaryRequests(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(PlaybackTransferPolicyDecision value) {
        java.util.Objects.requireNonNull(value);
        return ((((((FfiConverterTypeNetworkCostClass.INSTANCE.allocationSize_I7RO_PI(value.getNetworkCostClass()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getAllowsPlayback())) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getRequiresUserConfirmation())) + FfiConverterTypeTransferAudioQuality.INSTANCE.allocationSize_I7RO_PI(value.getEffectiveAudioQuality())) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getShouldPreferCellularEndpoint())) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getAllowsPrefetch())) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getAllowsAuxiliaryRequests()));
    }
}
