/*
 * Converts an HttpHeader to and from a ByteBuffer as two strings, key first and value second, each
 * through the shared string converter. Read, write and allocationSize_I7RO_PI all keep that
 * key-then-value order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeHttpHeader implements FfiConverterRustBuffer<HttpHeader> {
    @NotNull
    public static final FfiConverterTypeHttpHeader INSTANCE;
    public static final int $stable = 0;

    private FfiConverterTypeHttpHeader() {
    }

    static {
        FfiConverterTypeHttpHeader converter = new FfiConverterTypeHttpHeader();
        INSTANCE = converter;
    }

    @Override
    @NotNull
    public HttpHeader lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    @NotNull
    public HttpHeader liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public HttpHeader read(@NotNull ByteBuffer buf) {
        // Arguments are evaluated left to right, so the first string read becomes the key and the
        // second the value, matching write.
        return new HttpHeader(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(@NotNull HttpHeader value, @NotNull ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getKey(), buf);
        FfiConverterString.INSTANCE.write(value.getValue(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull HttpHeader value) {
        // The total is the sum of both strings' sizes. It therefore grows with the length of
        // either the key or the value.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getKey()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getValue());
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull HttpHeader value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull HttpHeader value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
