/*
 * Serializes a QueueBuildRequest as twelve untagged fields in a fixed order, delegating each one
 * to its own converter. The fields are a required server id string, an optional library id, a
 * source-kind enum, five optional strings, an optional sort field, sort order and semantic filter,
 * and a playback-mode enum. read, allocationSize_I7RO_PI and write must walk the fields in the
 * same order, because the buffer carries no field names.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeQueueBuildRequest implements FfiConverterRustBuffer<QueueBuildRequest> {
    public static final int $stable = 0;
    public static final FfiConverterTypeQueueBuildRequest INSTANCE = new FfiConverterTypeQueueBuildRequest();

    private FfiConverterTypeQueueBuildRequest() {
    }

    @Override
    public QueueBuildRequest read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so each read takes the next field from the
        // buffer. This order must match both the QueueBuildRequest constructor parameters and the
        // write sequence below; otherwise values would land in the wrong fields, and adjacent
        // optional strings would not even raise a decode error.
        return new QueueBuildRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterTypeQueueBuildSourceKind.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalTypeSortField.INSTANCE.read(buf), FfiConverterOptionalTypeSortOrder.INSTANCE.read(buf), FfiConverterOptionalTypeLibrarySemanticFilter.INSTANCE.read(buf), FfiConverterTypeQueueBuildPlaybackMode.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(QueueBuildRequest value) {
        // The sum is the byte count that write produces. The source-kind and playback-mode terms
        // add 4 bytes each, and every other term adds whatever its converter reports for the
        // current value.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getLibraryId()) + FfiConverterTypeQueueBuildSourceKind.INSTANCE.allocationSize_I7RO_PI(value.getSourceKind()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSourceId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSearchQuery()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getGenreId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSelectedTrackId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSelectedTrackLibraryId()) + FfiConverterOptionalTypeSortField.INSTANCE.allocationSize_I7RO_PI(value.getSortBy()) + FfiConverterOptionalTypeSortOrder.INSTANCE.allocationSize_I7RO_PI(value.getSortOrder()) + FfiConverterOptionalTypeLibrarySemanticFilter.INSTANCE.allocationSize_I7RO_PI(value.getSemanticFilter()) + FfiConverterTypeQueueBuildPlaybackMode.INSTANCE.allocationSize_I7RO_PI(value.getPlaybackMode());
    }

    @Override
    public void write(QueueBuildRequest value, ByteBuffer buf) {
        // The server id goes through the non-optional string converter, unlike the optional fields
        // that follow, so it is written as a present value with no absence marker.
        FfiConverterString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getLibraryId(), buf);
        FfiConverterTypeQueueBuildSourceKind.INSTANCE.write(value.getSourceKind(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSourceId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSearchQuery(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getGenreId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSelectedTrackId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSelectedTrackLibraryId(), buf);
        FfiConverterOptionalTypeSortField.INSTANCE.write(value.getSortBy(), buf);
        FfiConverterOptionalTypeSortOrder.INSTANCE.write(value.getSortOrder(), buf);
        FfiConverterOptionalTypeLibrarySemanticFilter.INSTANCE.write(value.getSemanticFilter(), buf);
        FfiConverterTypeQueueBuildPlaybackMode.INSTANCE.write(value.getPlaybackMode(), buf);
    }
}
