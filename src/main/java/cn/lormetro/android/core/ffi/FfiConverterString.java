/*
 * Moves Java strings across the boundary as UTF-8 bytes in two forms. One is a whole RustBuffer
 * holding only the bytes (lift and lower); the other is a length-prefixed field inside a larger
 * buffer (read and write). Both encoding paths go through toUtf8, and lift frees the incoming
 * buffer once its bytes are copied out.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static final FfiConverterString INSTANCE = new FfiConverterString();
    public static final int $stable = 0;

    private FfiConverterString() {
    }

    @Override
    public String lift(RustBuffer.ByValue value) {
        try {
            byte[] byteArr = new byte[(int) value.len];
            value.asByteBuffer().get(byteArr);
            return new String(byteArr, Charsets.UTF_8);
        } finally {
            // This runs even if copying or decoding throws, so the native buffer is released on
            // every path out of lift.
            RustBuffer.Companion.free$app(value);
        }
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        ByteBuffer byteBufferUtf8 = toUtf8(value);
        // The buffer is sized from the encoded byte count, not the character count, so it holds
        // exactly the UTF-8 bytes.
        RustBuffer.ByValue rBufferAlloc$app = RustBuffer.Companion.alloc_VKZWuLQ$app(byteBufferUtf8.limit());
        rBufferAlloc$app.asByteBuffer().put(byteBufferUtf8);
        return rBufferAlloc$app;
    }

    @Override
    public String read(ByteBuffer buf) {
        byte[] bArr = new byte[buf.getInt()];
        buf.get(bArr);
        return new String(bArr, Charsets.UTF_8);
    }

    public final ByteBuffer toUtf8(String value) {
        try {
            CharsetEncoder charsetEncoderNewEncoder = Charsets.UTF_8.newEncoder();
            // With REPORT, a malformed sequence such as an unpaired surrogate makes encode throw
            // CharacterCodingException instead of substituting bytes.
            charsetEncoderNewEncoder.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer byteBuffer = charsetEncoderNewEncoder.encode(CharBuffer.wrap(value));
            return byteBuffer;
        } catch (Throwable thrown) {
            // rethrow never returns, so this throw only satisfies the compiler, and the checked
            // exception reaches the caller unwrapped.
            throw rethrow(thrown);
        }
    }

    // Worst case of three bytes per char, plus the four-byte length prefix.
    @Override
    public long allocationSize_I7RO_PI(String value) {
        // For "héllo" this reserves 5 * 3 + 4 = 19 bytes, although write uses 4 + 6 = 10. A
        // surrogate pair is two chars encoded as four bytes, which fits inside its six.
        return (((long) value.length()) * 3) + 4;
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        ByteBuffer byteBufferUtf8 = toUtf8(value);
        // The prefix is the byte length, not the char count: "é" is written as length 2 followed
        // by two bytes, which is what read expects.
        buf.putInt(byteBufferUtf8.limit());
        buf.put(byteBufferUtf8);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
