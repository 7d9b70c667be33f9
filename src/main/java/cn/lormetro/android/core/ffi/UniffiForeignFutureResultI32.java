/*
 * Pairs a 32-bit signed result with a call status in a JNA structure, and the nested UniffiByValue
 * has the same layout, marked to pass by value.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Structure;

/**
 * What a foreign (host) async callback hands back to the native library: its return value and
 * call status, in FieldOrder.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI32 extends Structure {
    public int returnValue;

    public UniffiRustCallStatus.ByValue callStatus;

    public static final class UniffiByValue extends UniffiForeignFutureResultI32 implements ByValue {
        public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            this(0, new UniffiRustCallStatus.ByValue());
        }
    }

    public UniffiForeignFutureResultI32(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // The default JNA uses to create instances: a zero result and a new status with code 0, which
    // is success.
    public UniffiForeignFutureResultI32() {
        this(0, new UniffiRustCallStatus.ByValue());
    }

    // Assigns references, so afterwards both structures share one callStatus object.
    public final void uniffiSetValue$app(UniffiForeignFutureResultI32 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }
}
