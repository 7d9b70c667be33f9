/*
 * Serializes a FavoriteItem as its item id string followed by its item type, which
 * FfiConverterTypeFavoriteItemType stores as a 1-based int ordinal, and read consumes the two
 * fields in that same order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFavoriteItem implements FfiConverterRustBuffer<FavoriteItem> {
    public static final int $stable = 0;

    public static final FfiConverterTypeFavoriteItem INSTANCE = new FfiConverterTypeFavoriteItem();

    private FfiConverterTypeFavoriteItem() {
    }

    public FavoriteItem read(ByteBuffer byteBuffer) {
        return new FavoriteItem(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterTypeFavoriteItemType.INSTANCE.read(byteBuffer));
    }

    public void write(FavoriteItem favoriteItem, ByteBuffer byteBuffer) {
        FfiConverterString.INSTANCE.write(favoriteItem.getItemId(), byteBuffer);
        FfiConverterTypeFavoriteItemType.INSTANCE.write(favoriteItem.getItemType(), byteBuffer);
    }

    public long allocationSize_I7RO_PI(FavoriteItem favoriteItem) {
        // The type part always adds 4 bytes, so the size is the id string's size plus 4.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(favoriteItem.getItemId()) + FfiConverterTypeFavoriteItemType.INSTANCE.allocationSize_I7RO_PI(favoriteItem.getItemType());
    }
}
