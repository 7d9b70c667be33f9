/*
 * Encodes a GetPlaylistsRequest as a page cursor, an optional sort field and an optional sort
 * order. Size, read and write walk that same order, so a reader gets back the fields a writer put
 * in.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeGetPlaylistsRequest implements FfiConverterRustBuffer<GetPlaylistsRequest> {
    public static final int $stable = 0;

    public static final FfiConverterTypeGetPlaylistsRequest INSTANCE = new FfiConverterTypeGetPlaylistsRequest();

    private FfiConverterTypeGetPlaylistsRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(GetPlaylistsRequest value) {
        // The total is the sum of each field's size from the same converters write uses, so it
        // covers exactly the fields write emits. A field written but not counted here would make
        // the size too small.
        long size = FfiConverterTypePageCursor.INSTANCE.allocationSize_I7RO_PI(value.getCursor());
        size += FfiConverterOptionalTypeSortField.INSTANCE.allocationSize_I7RO_PI(value.getSortBy());
        size += FfiConverterOptionalTypeSortOrder.INSTANCE.allocationSize_I7RO_PI(value.getSortOrder());
        return size;
    }

    @Override 
    public GetPlaylistsRequest read(ByteBuffer buf) {
        return new GetPlaylistsRequest(FfiConverterTypePageCursor.INSTANCE.read(buf), FfiConverterOptionalTypeSortField.INSTANCE.read(buf), FfiConverterOptionalTypeSortOrder.INSTANCE.read(buf));
    }

    @Override 
    public void write(GetPlaylistsRequest value, ByteBuffer buf) {
        FfiConverterTypePageCursor.INSTANCE.write(value.getCursor(), buf);
        FfiConverterOptionalTypeSortField.INSTANCE.write(value.getSortBy(), buf);
        FfiConverterOptionalTypeSortOrder.INSTANCE.write(value.getSortOrder(), buf);
    }
}
