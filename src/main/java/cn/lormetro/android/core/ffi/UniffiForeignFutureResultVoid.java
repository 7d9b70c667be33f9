/*
 * Holds only a call status in a JNA structure, with a by-value subclass for passing it whole and a
 * default status.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Structure;

/**
 * What a foreign (host) async callback with no return value hands back: only its call status.
 */
@Structure.FieldOrder({"callStatus"})
public class UniffiForeignFutureResultVoid extends Structure {
    public UniffiRustCallStatus.ByValue callStatus;

    public static final class UniffiByValue extends UniffiForeignFutureResultVoid implements ByValue {
        public UniffiByValue(UniffiRustCallStatus.ByValue callStatus) {
            super(callStatus);
        }

        public UniffiByValue() {
            this(new UniffiRustCallStatus.ByValue());
        }
    }

    public UniffiForeignFutureResultVoid(UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.callStatus = callStatus;
    }

    // A new status has code 0, which is success, and an empty error buffer.
    public UniffiForeignFutureResultVoid() {
        this(new UniffiRustCallStatus.ByValue());
    }

    // Shares the other's callStatus object rather than copying it.
    public final void uniffiSetValue$app(UniffiForeignFutureResultVoid other) {
        this.callStatus = other.callStatus;
    }
}
