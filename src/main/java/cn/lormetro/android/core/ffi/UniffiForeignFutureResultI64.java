/*
 * Pairs a 64-bit signed result with a call status in a JNA structure, offered both as itself and
 * as a by-value subclass.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Structure;

/**
 * What a foreign (host) async callback hands back to the native library: its return value and
 * call status, in FieldOrder.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI64 extends Structure {
    // A Java long, the same 64 bits as the native signed value.
    public long returnValue;

    public UniffiRustCallStatus.ByValue callStatus;

    public static final class UniffiByValue extends UniffiForeignFutureResultI64 implements ByValue {
        public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        /**
         * Sets a zero result and a new status with code 0, which is success; JNA needs this
         * no-argument form to create the structure itself.
         */
        public UniffiByValue() {
            this(0L, new UniffiRustCallStatus.ByValue());
        }
    }

    public UniffiForeignFutureResultI64(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultI64() {
        this(0L, new UniffiRustCallStatus.ByValue());
    }

    public final void uniffiSetValue$app(UniffiForeignFutureResultI64 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }
}
