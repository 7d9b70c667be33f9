package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeFavoriteItemType implements FfiConverterRustBuffer<FavoriteItemType> {
    public static final int $stable = 0;

    public static final FfiConverterTypeFavoriteItemType INSTANCE = new FfiConverterTypeFavoriteItemType();

    private FfiConverterTypeFavoriteItemType() {
    }

    // Enum values are encoded as 1-based ordinals.
    public FavoriteItemType read(ByteBuffer byteBuffer) {
        try {
            // Wire value 1 selects the first constant. A value of 0, a negative value or one that
            // is too large is logged, and read throws a RuntimeException.
            return FavoriteItemType.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.error("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    public void write(FavoriteItemType favoriteItemType, ByteBuffer byteBuffer) {
        // Adding or reordering constants shifts their wire values.
        byteBuffer.putInt(favoriteItemType.ordinal() + 1);
    }

    public long allocationSize_I7RO_PI(FavoriteItemType favoriteItemType) {
        return 4L;
    }
}
