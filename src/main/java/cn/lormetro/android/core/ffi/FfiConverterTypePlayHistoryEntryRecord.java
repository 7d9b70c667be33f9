/*
 * Serializes PlayHistoryEntryRecord, a thirteen-field record, to a byte buffer and back by handing
 * each field to the converter for its type: longs, strings and a boolean, optional strings for
 * library id, album id and thumbnail URL, and an optional long for track duration. allocationSize,
 * write and read walk the same thirteen fields in the same order, and that shared order is what
 * keeps the reader aligned with the writer. The class holds no state, and the single INSTANCE is
 * shared.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlayHistoryEntryRecord implements FfiConverterRustBuffer<PlayHistoryEntryRecord> {
    public static final int $stable = 0;
    public static final FfiConverterTypePlayHistoryEntryRecord INSTANCE = new FfiConverterTypePlayHistoryEntryRecord();

    private FfiConverterTypePlayHistoryEntryRecord() {
    }

    @Override
    public long allocationSize_I7RO_PI(PlayHistoryEntryRecord value) {
        // Each term must use the same converter that write uses for that field, or a buffer sized
        // from this total will not match the bytes actually written.
        return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getLibraryId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSongId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSongTitle()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getArtistName()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAlbumName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAlbumId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getThumbnailUrl()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getPlayedDurationMs()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getTrackDurationMs()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCompleted()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPlayedAt());
    }

    @Override
    public PlayHistoryEntryRecord lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public PlayHistoryEntryRecord liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public PlayHistoryEntryRecord read(ByteBuffer buf) {
        // Arguments evaluate left to right, so the reads follow write's sequence: id, server id,
        // library id, song id, title, artist, album name, album id, thumbnail, played duration,
        // track duration, completed, played-at.
        return new PlayHistoryEntryRecord(FfiConverterLong.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(PlayHistoryEntryRecord value, ByteBuffer buf) {
        // This write order fixes the byte layout that read and allocationSize depend on, so a
        // field that is added or moved must be changed in all three together.
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getLibraryId(), buf);
        FfiConverterString.INSTANCE.write(value.getSongId(), buf);
        FfiConverterString.INSTANCE.write(value.getSongTitle(), buf);
        FfiConverterString.INSTANCE.write(value.getArtistName(), buf);
        FfiConverterString.INSTANCE.write(value.getAlbumName(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getAlbumId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getThumbnailUrl(), buf);
        FfiConverterLong.INSTANCE.write(value.getPlayedDurationMs(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getTrackDurationMs(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getCompleted(), buf);
        FfiConverterString.INSTANCE.write(value.getPlayedAt(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(PlayHistoryEntryRecord value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(PlayHistoryEntryRecord value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
