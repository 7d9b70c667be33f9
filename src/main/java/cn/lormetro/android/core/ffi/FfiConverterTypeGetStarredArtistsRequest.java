/*
 * Follows the same pattern for GetStarredArtistsRequest: its page cursor is the only field
 * written, so size, read and write all pass straight through to the cursor converter.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeGetStarredArtistsRequest implements FfiConverterRustBuffer<GetStarredArtistsRequest> {
    public static final int $stable = 0;

    public static final FfiConverterTypeGetStarredArtistsRequest INSTANCE = new FfiConverterTypeGetStarredArtistsRequest();

    private FfiConverterTypeGetStarredArtistsRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(GetStarredArtistsRequest value) {
        // With one field, the request's encoded size is exactly the cursor's size. Adding a field
        // means adding its size here and writing and reading it at the same position in write and
        // read.
        return FfiConverterTypePageCursor.INSTANCE.allocationSize_I7RO_PI(value.getCursor());
    }

    @Override 
    public GetStarredArtistsRequest read(ByteBuffer buf) {
        return new GetStarredArtistsRequest(FfiConverterTypePageCursor.INSTANCE.read(buf));
    }

    @Override 
    public void write(GetStarredArtistsRequest value, ByteBuffer buf) {
        FfiConverterTypePageCursor.INSTANCE.write(value.getCursor(), buf);
    }
}
