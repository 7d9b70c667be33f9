/*
 * Carries a byte array inside a RustBuffer.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * A byte array nested in a buffer: a 4-byte length, then the bytes.
 */
public final class FfiConverterByteArray implements FfiConverterRustBuffer<byte[]> {
    public static final FfiConverterByteArray INSTANCE = new FfiConverterByteArray();

    private FfiConverterByteArray() {
    }

    @Override
    public byte[] read(ByteBuffer buf) {
        // The array is sized from the length prefix; if fewer bytes remain, get throws
        // BufferUnderflowException.
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return bytes;
    }

    @Override
    public long allocationSize_I7RO_PI(byte[] value) {
        // For example, a 3-byte array needs 7 bytes.
        return 4L + value.length;
    }

    @Override
    public void write(byte[] value, ByteBuffer buf) {
        buf.putInt(value.length);
        buf.put(value);
    }
}
