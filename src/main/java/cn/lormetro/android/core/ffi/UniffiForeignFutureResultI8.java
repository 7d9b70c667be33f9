/*
 * Pairs an 8-bit signed result with a call status in a JNA structure, with a by-value subclass and
 * zeroed defaults.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Structure;

/**
 * What a foreign (host) async callback hands back to the native library: its return value and
 * call status, in FieldOrder.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI8 extends Structure {
    // A Java byte holds the full signed 8-bit range, -128 to 127, unchanged.
    public byte returnValue;

    public UniffiRustCallStatus.ByValue callStatus;

    public static final class UniffiByValue extends UniffiForeignFutureResultI8 implements ByValue {
        public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            this((byte) 0, new UniffiRustCallStatus.ByValue());
        }
    }

    public UniffiForeignFutureResultI8(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // The no-argument form JNA uses to create instances: zero and a status with success code 0.
    public UniffiForeignFutureResultI8() {
        this((byte) 0, new UniffiRustCallStatus.ByValue());
    }

    // Copies field by field but shares the callStatus object rather than duplicating it.
    public final void uniffiSetValue$app(UniffiForeignFutureResultI8 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }
}
