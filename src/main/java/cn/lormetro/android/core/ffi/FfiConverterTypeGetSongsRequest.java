/*
 * Converts a GetSongsRequest to and from a ByteBuffer as a page cursor, an optional sort field and
 * an optional sort order, the same layout the playlists request converter uses.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeGetSongsRequest implements FfiConverterRustBuffer<GetSongsRequest> {
    public static final int $stable = 0;

    public static final FfiConverterTypeGetSongsRequest INSTANCE = new FfiConverterTypeGetSongsRequest();

    private FfiConverterTypeGetSongsRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(GetSongsRequest value) {
        long size = FfiConverterTypePageCursor.INSTANCE.allocationSize_I7RO_PI(value.getCursor());
        size += FfiConverterOptionalTypeSortField.INSTANCE.allocationSize_I7RO_PI(value.getSortBy());
        size += FfiConverterOptionalTypeSortOrder.INSTANCE.allocationSize_I7RO_PI(value.getSortOrder());
        return size;
    }

    @Override 
    public GetSongsRequest read(ByteBuffer buf) {
        // Constructor arguments are evaluated left to right, so the cursor is read first, then the
        // sort field, then the sort order, matching write. This order is the only thing that ties
        // bytes to fields.
        return new GetSongsRequest(FfiConverterTypePageCursor.INSTANCE.read(buf), FfiConverterOptionalTypeSortField.INSTANCE.read(buf), FfiConverterOptionalTypeSortOrder.INSTANCE.read(buf));
    }

    @Override 
    public void write(GetSongsRequest value, ByteBuffer buf) {
        FfiConverterTypePageCursor.INSTANCE.write(value.getCursor(), buf);
        FfiConverterOptionalTypeSortField.INSTANCE.write(value.getSortBy(), buf);
        FfiConverterOptionalTypeSortOrder.INSTANCE.write(value.getSortOrder(), buf);
    }
}
