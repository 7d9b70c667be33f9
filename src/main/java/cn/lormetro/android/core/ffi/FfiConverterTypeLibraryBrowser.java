/*
 * Passes LibraryBrowser objects across the boundary as a 64-bit handle instead of copying their
 * fields. lower and write take the long returned by uniffiCloneHandle, while lift and read wrap a
 * received long in a new LibraryBrowser built with UniffiWithHandle.INSTANCE. Unlike the record
 * converters, it implements FfiConverter with Long as the lowered type.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeLibraryBrowser implements FfiConverter<LibraryBrowser, Long> {
    @NotNull
    public static final FfiConverterTypeLibraryBrowser INSTANCE;
    public static final int $stable = 0;

    private FfiConverterTypeLibraryBrowser() {
    }

    static {
        FfiConverterTypeLibraryBrowser converter = new FfiConverterTypeLibraryBrowser();
        INSTANCE = converter;
    }

    @NotNull
    public LibraryBrowser lift(long value) {
        // Each call constructs a new wrapper, so lifting the same handle twice yields two distinct
        // LibraryBrowser objects.
        return new LibraryBrowser(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    @NotNull
    public LibraryBrowser lift(@NotNull Long value) {
        // Unboxes the value and defers to the primitive overload, so both entry points build the
        // wrapper the same way.
        return lift(value.longValue());
    }

    @Override
    @NotNull
    public LibraryBrowser liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public Long lower(@NotNull LibraryBrowser value) {
        return value.uniffiCloneHandle();
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull LibraryBrowser value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    @NotNull
    public LibraryBrowser read(@NotNull ByteBuffer buf) {
        return this.lift(buf.getLong());
    }

    @Override
    public void write(@NotNull LibraryBrowser value, @NotNull ByteBuffer buf) {
        // Writes the same eight bytes that read consumes with getLong, which is why
        // allocationSize_I7RO_PI is fixed at 8.
        buf.putLong(this.lower(value).longValue());
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull LibraryBrowser value) {
        return 8L;
    }
}
