/*
 * Converts a GetArtistsRequest to and from a ByteBuffer by handing each of its six fields to a
 * per-type converter singleton in one fixed order: cursor, genre id, role key, starred-only flag,
 * sort field, sort order. The size, read and write methods all walk that same order. If a field is
 * added, removed or moved, all three must change together, or reads will fall out of step with
 * what was written.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeGetArtistsRequest implements FfiConverterRustBuffer<GetArtistsRequest> {
    public static final int $stable = 0;

    /**
     * Sole instance: the constructor is private, so callers share this one object, which holds no
     * fields of its own.
     */
    public static final FfiConverterTypeGetArtistsRequest INSTANCE = new FfiConverterTypeGetArtistsRequest();

    private FfiConverterTypeGetArtistsRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(GetArtistsRequest value) {
        long size = FfiConverterTypePageCursor.INSTANCE.allocationSize_I7RO_PI(value.getCursor());
        size += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getGenreId());
        size += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getRoleKey());
        size += FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getStarredOnly());
        size += FfiConverterOptionalTypeSortField.INSTANCE.allocationSize_I7RO_PI(value.getSortBy());
        size += FfiConverterOptionalTypeSortOrder.INSTANCE.allocationSize_I7RO_PI(value.getSortOrder());
        return size;
    }

    @Override 
    public GetArtistsRequest read(ByteBuffer buf) {
        // Java evaluates these arguments left to right, so each read takes bytes in the order
        // write produced them. The two optional strings are genre id then role key, and swapping
        // them would silently exchange their values.
        return new GetArtistsRequest(FfiConverterTypePageCursor.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalTypeSortField.INSTANCE.read(buf), FfiConverterOptionalTypeSortOrder.INSTANCE.read(buf));
    }

    @Override 
    public void write(GetArtistsRequest value, ByteBuffer buf) {
        FfiConverterTypePageCursor.INSTANCE.write(value.getCursor(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getGenreId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getRoleKey(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getStarredOnly(), buf);
        FfiConverterOptionalTypeSortField.INSTANCE.write(value.getSortBy(), buf);
        FfiConverterOptionalTypeSortOrder.INSTANCE.write(value.getSortOrder(), buf);
    }
}
