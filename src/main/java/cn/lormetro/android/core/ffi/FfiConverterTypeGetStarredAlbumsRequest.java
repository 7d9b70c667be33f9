/*
 * Encodes a GetStarredAlbumsRequest, whose only encoded field is its page cursor, so size, read
 * and write each pass straight to the cursor converter.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeGetStarredAlbumsRequest implements FfiConverterRustBuffer<GetStarredAlbumsRequest> {
    public static final int $stable = 0;

    /**
     * Shared instance: the private constructor rules out any other, so callers go through
     * INSTANCE.
     */
    public static final FfiConverterTypeGetStarredAlbumsRequest INSTANCE = new FfiConverterTypeGetStarredAlbumsRequest();

    private FfiConverterTypeGetStarredAlbumsRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(GetStarredAlbumsRequest value) {
        return FfiConverterTypePageCursor.INSTANCE.allocationSize_I7RO_PI(value.getCursor());
    }

    @Override 
    public GetStarredAlbumsRequest read(ByteBuffer buf) {
        return new GetStarredAlbumsRequest(FfiConverterTypePageCursor.INSTANCE.read(buf));
    }

    @Override 
    public void write(GetStarredAlbumsRequest value, ByteBuffer buf) {
        FfiConverterTypePageCursor.INSTANCE.write(value.getCursor(), buf);
    }
}
