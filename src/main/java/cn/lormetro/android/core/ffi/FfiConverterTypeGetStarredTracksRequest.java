/*
 * Encodes a GetStarredTracksRequest as just its page cursor, so each of size, read and write is a
 * single call to the cursor converter.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeGetStarredTracksRequest implements FfiConverterRustBuffer<GetStarredTracksRequest> {
    public static final int $stable = 0;

    public static final FfiConverterTypeGetStarredTracksRequest INSTANCE = new FfiConverterTypeGetStarredTracksRequest();

    private FfiConverterTypeGetStarredTracksRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(GetStarredTracksRequest value) {
        return FfiConverterTypePageCursor.INSTANCE.allocationSize_I7RO_PI(value.getCursor());
    }

    @Override 
    public GetStarredTracksRequest read(ByteBuffer buf) {
        // Wraps the decoded cursor in a new request, which mirrors write, since write emits
        // nothing but the cursor.
        return new GetStarredTracksRequest(FfiConverterTypePageCursor.INSTANCE.read(buf));
    }

    @Override 
    public void write(GetStarredTracksRequest value, ByteBuffer buf) {
        FfiConverterTypePageCursor.INSTANCE.write(value.getCursor(), buf);
    }
}
