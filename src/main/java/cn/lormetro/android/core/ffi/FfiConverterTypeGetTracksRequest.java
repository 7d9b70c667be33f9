/*
 * Converts a GetTracksRequest to and from a ByteBuffer through seven per-field converters in a
 * fixed order: album, artist and genre ids as optional strings, then page cursor, optional sort
 * field, optional sort order and optional semantic filter. Size, read and write all follow this
 * order. Read depends on it entirely, because the three ids share one converter and only their
 * position tells them apart.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeGetTracksRequest implements FfiConverterRustBuffer<GetTracksRequest> {
    public static final int $stable = 0;

    public static final FfiConverterTypeGetTracksRequest INSTANCE = new FfiConverterTypeGetTracksRequest();

    private FfiConverterTypeGetTracksRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(GetTracksRequest value) {
        long size = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAlbumId());
        size += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getArtistId());
        size += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getGenreId());
        size += FfiConverterTypePageCursor.INSTANCE.allocationSize_I7RO_PI(value.getCursor());
        size += FfiConverterOptionalTypeSortField.INSTANCE.allocationSize_I7RO_PI(value.getSortBy());
        size += FfiConverterOptionalTypeSortOrder.INSTANCE.allocationSize_I7RO_PI(value.getSortOrder());
        size += FfiConverterOptionalTypeLibrarySemanticFilter.INSTANCE.allocationSize_I7RO_PI(value.getSemanticFilter());
        return size;
    }

    @Override 
    public GetTracksRequest read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so the first optional string read becomes the
        // album id, the second the artist id and the third the genre id, exactly as write emits
        // them. Reordering either side would swap these filters without raising any error.
        return new GetTracksRequest(FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterTypePageCursor.INSTANCE.read(buf), FfiConverterOptionalTypeSortField.INSTANCE.read(buf), FfiConverterOptionalTypeSortOrder.INSTANCE.read(buf), FfiConverterOptionalTypeLibrarySemanticFilter.INSTANCE.read(buf));
    }

    @Override 
    public void write(GetTracksRequest value, ByteBuffer buf) {
        FfiConverterOptionalString.INSTANCE.write(value.getAlbumId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getArtistId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getGenreId(), buf);
        FfiConverterTypePageCursor.INSTANCE.write(value.getCursor(), buf);
        FfiConverterOptionalTypeSortField.INSTANCE.write(value.getSortBy(), buf);
        FfiConverterOptionalTypeSortOrder.INSTANCE.write(value.getSortOrder(), buf);
        FfiConverterOptionalTypeLibrarySemanticFilter.INSTANCE.write(value.getSemanticFilter(), buf);
    }
}
