/*
 * Pairs a double result with a call status in a JNA structure, and UniffiByValue is the same
 * layout marked to pass by value. Both forms start at zero with a new status unless given values.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Structure;

/**
 * What a foreign (host) async callback hands back to the native library: its return value and
 * call status, in FieldOrder.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultF64 extends Structure {
    public double returnValue;

    public UniffiRustCallStatus.ByValue callStatus;

    public static final class UniffiByValue extends UniffiForeignFutureResultF64 implements ByValue {
        public UniffiByValue(double returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        /**
         * JNA needs a public no-argument constructor to create the structure itself, and code 0 in
         * the new status means success.
         */
        public UniffiByValue() {
            this(0.0, new UniffiRustCallStatus.ByValue());
        }
    }

    public UniffiForeignFutureResultF64(double returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultF64() {
        this(0.0, new UniffiRustCallStatus.ByValue());
    }

    // Copies references, so both structures then share one callStatus object.
    public final void uniffiSetValue$app(UniffiForeignFutureResultF64 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }
}
