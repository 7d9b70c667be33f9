/*
 * Reads and writes a PlaybackStatsSnapshotRecord as four longs followed by an optional string:
 * total play count, completed play count, total played duration in milliseconds, unique track
 * count and last-played time. read, write and allocationSize_I7RO_PI all go through the same field
 * converters in that order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlaybackStatsSnapshotRecord implements FfiConverterRustBuffer<PlaybackStatsSnapshotRecord> {
    public static final int $stable = 0;
    public static final FfiConverterTypePlaybackStatsSnapshotRecord INSTANCE = new FfiConverterTypePlaybackStatsSnapshotRecord();

    private FfiConverterTypePlaybackStatsSnapshotRecord() {
    }

    @Override
    public PlaybackStatsSnapshotRecord read(ByteBuffer buf) {
        java.util.Objects.requireNonNull(buf);
        // The four long reads carry no labels, so only their position maps them to the
        // constructor's first four parameters, matching the order in write.
        return new PlaybackStatsSnapshotRecord(
                FfiConverterLong.INSTANCE.read(buf),
                FfiConverterLong.INSTANCE.read(buf),
                FfiConverterLong.INSTANCE.read(buf),
                FfiConverterLong.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf));
    }

    @Override
    public void write(PlaybackStatsSnapshotRecord value, ByteBuffer buf) {
        java.util.Objects.requireNonNull(value);
        java.util.Objects.requireNonNull(buf);
        FfiConverterLong.INSTANCE.write(value.getTotalPlayCount(), buf);
        FfiConverterLong.INSTANCE.write(value.getCompletedPlayCount(), buf);
        FfiConverterLong.INSTANCE.write(value.getTotalPlayedDurationMs(), buf);
        FfiConverterLong.INSTANCE.write(value.getUniqueTrackCount(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getLastPlayedAt(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(PlaybackStatsSnapshotRecord value) {
        java.util.Objects.requireNonNull(value);
        // The size is the sum of one term per written field, so it tracks write exactly. A fifth
        // long added to write needs a fifth term here.
        return ((((FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getTotalPlayCount()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getCompletedPlayCount())) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getTotalPlayedDurationMs())) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getUniqueTrackCount())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getLastPlayedAt()));
    }
}
