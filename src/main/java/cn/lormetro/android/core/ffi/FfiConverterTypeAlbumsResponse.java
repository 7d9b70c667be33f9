/*
 * Converts AlbumsResponse to and from its buffer layout: a list of AlbumInfo items, an int total,
 * a totalKnown boolean and an optional PageCursor for nextCursor. Each list element is encoded
 * through the AlbumInfo sequence converter, so any change to the AlbumInfo layout carries through
 * to this type's bytes. read, write and allocationSize_I7RO_PI must agree on the four-field order.
 */
package cn.lormetro.android.core.ffi;

public final class FfiConverterTypeAlbumsResponse implements FfiConverterRustBuffer<AlbumsResponse> {
    public static final FfiConverterTypeAlbumsResponse INSTANCE = new FfiConverterTypeAlbumsResponse();

    private FfiConverterTypeAlbumsResponse() {}

    public AlbumsResponse lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    public AlbumsResponse liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    /**
     * The order items, total, totalKnown, nextCursor is the wire order. Each converter consumes
     * its bytes from the current position of buf, so reordering these arguments would misread
     * every later field.
     */
    public AlbumsResponse read(java.nio.ByteBuffer buf) {
        return new AlbumsResponse(
            FfiConverterSequenceTypeAlbumInfo.INSTANCE.read(buf),
            FfiConverterInt.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterOptionalTypePageCursor.INSTANCE.read(buf));
    }

    /**
     * Sums the four field sizes. The items term grows with both the number and the size of the
     * AlbumInfo entries.
     */
    public long allocationSize_I7RO_PI(AlbumsResponse value) {
        return
            FfiConverterSequenceTypeAlbumInfo.INSTANCE.allocationSize_I7RO_PI(value.getItems())
            + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getTotal())
            + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getTotalKnown())
            + FfiConverterOptionalTypePageCursor.INSTANCE.allocationSize_I7RO_PI(value.getNextCursor());
    }

    public RustBuffer.ByValue lower(AlbumsResponse value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(AlbumsResponse value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    public void write(AlbumsResponse value, java.nio.ByteBuffer buf) {
        FfiConverterSequenceTypeAlbumInfo.INSTANCE.write(value.getItems(), buf);
        FfiConverterInt.INSTANCE.write(value.getTotal(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getTotalKnown(), buf);
        FfiConverterOptionalTypePageCursor.INSTANCE.write(value.getNextCursor(), buf);
    }
}
