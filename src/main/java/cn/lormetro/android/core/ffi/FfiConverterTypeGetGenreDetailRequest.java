/*
 * Encodes a GetGenreDetailRequest as a genre id string followed by two optional ints, the album
 * limit and then the track limit. The size, read and write methods share that order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeGetGenreDetailRequest implements FfiConverterRustBuffer<GetGenreDetailRequest> {
    public static final int $stable = 0;

    public static final FfiConverterTypeGetGenreDetailRequest INSTANCE = new FfiConverterTypeGetGenreDetailRequest();

    private FfiConverterTypeGetGenreDetailRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(GetGenreDetailRequest value) {
        // The genre id goes through the plain string converter while both limits go through the
        // optional int converter, so only the limits are encoded as optional.
        long size = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getGenreId());
        size += FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getAlbumLimit());
        size += FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getTrackLimit());
        return size;
    }

    @Override 
    public GetGenreDetailRequest read(ByteBuffer buf) {
        // Both limits use the same converter, so only position tells them apart: the first int
        // read becomes the album limit and the second the track limit, matching write.
        return new GetGenreDetailRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalInt.INSTANCE.read(buf), FfiConverterOptionalInt.INSTANCE.read(buf));
    }

    @Override 
    public void write(GetGenreDetailRequest value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getGenreId(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getAlbumLimit(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getTrackLimit(), buf);
    }
}
