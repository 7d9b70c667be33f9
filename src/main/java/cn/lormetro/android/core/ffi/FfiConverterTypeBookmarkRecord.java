/*
 * Serializes a BookmarkRecord as six fields in a fixed order: a long id, a string item id, a
 * string server id, an unsigned-long position in seconds, a string note and a string creation
 * time. The size, write and read methods walk the fields in that same order through the matching
 * converters. The position field uses FfiConverterULong's allocationSizeOf, writeValue and
 * readValue instead of the method names used for the other fields. Lifting and lowering go through
 * FfiConverterRustBuffer's default methods.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeBookmarkRecord implements FfiConverterRustBuffer<BookmarkRecord> {
    public static final int $stable = 0;

    @NotNull
    public static final FfiConverterTypeBookmarkRecord INSTANCE = new FfiConverterTypeBookmarkRecord();

    private FfiConverterTypeBookmarkRecord() {
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull BookmarkRecord value) {
        value.getClass();
        // The total is the sum of each field's size, so the four strings add whatever their
        // converter reports for their current contents.
        return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getItemId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId()) + FfiConverterULong.INSTANCE.allocationSizeOf(value.getPositionSecs_s_VKNKU()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getNote()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCreatedAt());
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull BookmarkRecord bookmarkRecord) {
        return FfiConverterRustBuffer.super.lower(bookmarkRecord);
    }

    @Override
    @NotNull
    public BookmarkRecord lift(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    @NotNull
    public BookmarkRecord liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    @NotNull
    public BookmarkRecord read(@NotNull ByteBuffer buf) {
        buf.getClass();
        // Reads run left to right in the order write uses. The six decoded values fill the first
        // six constructor parameters, and the seventh argument is passed as null.
        return new BookmarkRecord(FfiConverterLong.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterULong.INSTANCE.readValue(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), null);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull BookmarkRecord bookmarkRecord) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(bookmarkRecord);
    }

    @Override
    public void write(@NotNull BookmarkRecord value, @NotNull ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getItemId(), buf);
        FfiConverterString.INSTANCE.write(value.getServerId(), buf);
        // getPositionSecs_s_VKNKU supplies the value given to writeValue, and read takes the same
        // slot back with readValue.
        FfiConverterULong.INSTANCE.writeValue(value.getPositionSecs_s_VKNKU(), buf);
        FfiConverterString.INSTANCE.write(value.getNote(), buf);
        FfiConverterString.INSTANCE.write(value.getCreatedAt(), buf);
    }
}
