/*
 * Converts lists of FavoriteItem to and from a length-prefixed byte form: a 4-byte element count,
 * then each item as FfiConverterTypeFavoriteItem encodes it. allocationSize_I7RO_PI, write and
 * read all follow this layout in the same order, so a change to one must be mirrored in the
 * others. lift and lower delegate to the FfiConverterRustBuffer interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeFavoriteItem implements FfiConverterRustBuffer<List<? extends FavoriteItem>> {
    public static final int $stable = 0;
    /**
     * One shared, stateless instance; the private constructor keeps callers on INSTANCE.
     */
    public static final FfiConverterSequenceTypeFavoriteItem INSTANCE = new FfiConverterSequenceTypeFavoriteItem();

    private FfiConverterSequenceTypeFavoriteItem() {
    }

    @Override
    public List<FavoriteItem> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<FavoriteItem> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends FavoriteItem> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends FavoriteItem> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends FavoriteItem> value) {
        Iterable<? extends FavoriteItem> iterable = value;
        // Sizes are gathered one per item and then added up. Example: two items of 18 bytes each
        // give 36 + 4 = 40.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (FavoriteItem favoriteItem : iterable) {
            arrayList.add(Long.valueOf(FfiConverterTypeFavoriteItem.INSTANCE.allocationSize_I7RO_PI(favoriteItem)));
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public void write(List<? extends FavoriteItem> value, ByteBuffer buf) {
        // Element count first, then each element
        buf.putInt(value.size());
        // Each item is written right after the previous one, so there are no separators and only
        // the count marks where the list ends.
        Iterator<? extends FavoriteItem> it = value.iterator();
        while (it.hasNext()) {
            FfiConverterTypeFavoriteItem.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public List<FavoriteItem> read(ByteBuffer buf) {
        // getInt throws BufferUnderflowException when fewer than 4 bytes remain, before any list
        // is built.
        int size = buf.getInt();
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            arrayList.add(FfiConverterTypeFavoriteItem.INSTANCE.read(buf));
        }
        // The returned list is a new ArrayList owned by the caller.
        return arrayList;
    }
}
