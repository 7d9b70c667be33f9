package cn.lormetro.android.core.ffi;

import com.sun.jna.Structure;

/**
 * Outcome of a native call: code 0 is success, 1 an expected error whose error_buf holds a
 * serialized error, 2 an unexpected error whose error_buf holds a message.
 */
@Structure.FieldOrder({"code", "error_buf"})
public class UniffiRustCallStatus extends Structure {
    public static final byte UNIFFI_CALL_SUCCESS = 0;
    public static final byte UNIFFI_CALL_ERROR = 1;
    public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = 2;

    public byte code;
    public RustBuffer.ByValue error_buf = new RustBuffer.ByValue();

    public static class ByValue extends UniffiRustCallStatus implements Structure.ByValue {
    }

    public boolean isSuccess() {
        return this.code == UNIFFI_CALL_SUCCESS;
    }

    public boolean isError() {
        return this.code == UNIFFI_CALL_ERROR;
    }

    public boolean isPanic() {
        return this.code == UNIFFI_CALL_UNEXPECTED_ERROR;
    }

    public static UniffiRustCallStatus.ByValue create(byte code, RustBuffer.ByValue errorBuf) {
        UniffiRustCallStatus.ByValue status = new UniffiRustCallStatus.ByValue();
        status.code = code;
        status.error_buf = errorBuf;
        return status;
    }
}
