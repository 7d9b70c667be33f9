package cn.lormetro.android.core.ffi;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A byte buffer owned by the native library: capacity, length and a pointer to the bytes. It is
 * passed and returned by value; the native side allocates and frees every buffer.
 */
@Structure.FieldOrder({"capacity", "len", "data"})
public class RustBuffer extends Structure {
    public static final Companion Companion = new Companion();

    public long capacity;
    public long len;
    public Pointer data;

    public static class ByValue extends RustBuffer implements Structure.ByValue {
    }

    public static class ByReference extends RustBuffer implements Structure.ByReference {
    }

    // Copies another buffer's fields into this one, as a callback's out-parameter is filled.
    public final void setValue$app(RustBuffer other) {
        this.capacity = other.capacity;
        this.len = other.len;
        this.data = other.data;
    }

    /**
     * The bytes from 0 to len, big-endian as the wire format is; null for a buffer with no data.
     */
    public final ByteBuffer asByteBuffer() {
        if (this.data == null) {
            return null;
        }
        return this.data.getByteBuffer(0L, this.len).order(ByteOrder.BIG_ENDIAN);
    }

    public static final class Companion {
        private Companion() {
        }

        public RustBuffer.ByValue alloc_VKZWuLQ$app(long size) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue buffer = UniffiLib.INSTANCE.ffi_lormetro_ffi_rustbuffer_alloc(size, status);
            Uniffi_lormetroKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
            if (buffer.data == null) {
                throw new RuntimeException("RustBuffer.alloc() returned null data pointer (size=" + size + ")");
            }
            return buffer;
        }

        public void free$app(RustBuffer.ByValue buffer) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.ffi_lormetro_ffi_rustbuffer_free(buffer, status);
            Uniffi_lormetroKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }
}
