/*
 * Converts a PlaybackProgressRecord to and from a ByteBuffer as seven fields in fixed order: item
 * id, server id, content type, position seconds, duration seconds, completed flag and updated-at
 * string. read builds the record from consecutive reads, write emits the same sequence, and
 * allocationSize_I7RO_PI sums each field converter's size. All three must change together when a
 * field is added or moved.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlaybackProgressRecord implements FfiConverterRustBuffer<PlaybackProgressRecord> {
    public static final int $stable = 0;
    public static final FfiConverterTypePlaybackProgressRecord INSTANCE = new FfiConverterTypePlaybackProgressRecord();

    private FfiConverterTypePlaybackProgressRecord() {
    }

    @Override
    public PlaybackProgressRecord read(ByteBuffer buf) {
        java.util.Objects.requireNonNull(buf);
        // Java evaluates constructor arguments left to right, so the three string reads fill item
        // id, server id and updated-at in exactly the positions where write put them.
        return new PlaybackProgressRecord(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeLongAudioContentType.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.readValue(buf),
                FfiConverterULong.INSTANCE.readValue(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                null);
    }

    @Override
    public void write(PlaybackProgressRecord value, ByteBuffer buf) {
        java.util.Objects.requireNonNull(value);
        java.util.Objects.requireNonNull(buf);
        FfiConverterString.INSTANCE.write(value.getItemId(), buf);
        FfiConverterString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterTypeLongAudioContentType.INSTANCE.write(value.getContentType(), buf);
        // The two unsigned longs go through writeValue here and allocationSizeOf in the size sum
        // rather than write, matching readValue in read.
        FfiConverterULong.INSTANCE.writeValue(value.getPositionSecs_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.writeValue(value.getDurationSecs_s_VKNKU(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getCompleted(), buf);
        FfiConverterString.INSTANCE.write(value.getUpdatedAt(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(PlaybackProgressRecord value) {
        java.util.Objects.requireNonNull(value);
        return ((((((FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getItemId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId())) + FfiConverterTypeLongAudioContentType.INSTANCE.allocationSize_I7RO_PI(value.getContentType())) + FfiConverterULong.INSTANCE.allocationSizeOf(value.getPositionSecs_s_VKNKU())) + FfiConverterULong.INSTANCE.allocationSizeOf(value.getDurationSecs_s_VKNKU())) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCompleted())) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUpdatedAt()));
    }
}
