/*
 * Pairs an unsigned 16-bit result, held in a Java short, with a call status in a JNA structure
 * that also has a by-value subclass.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Structure;

/**
 * What a foreign (host) async callback hands back to the native library: its return value and
 * call status, in FieldOrder.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU16 extends Structure {
    // Java has no unsigned short, so this holds the raw bits: 65535 reads as -1, and value &
    // 0xFFFF gives 65535 back.
    public short returnValue;

    public UniffiRustCallStatus.ByValue callStatus;

    public static final class UniffiByValue extends UniffiForeignFutureResultU16 implements ByValue {
        public UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            this((short) 0, new UniffiRustCallStatus.ByValue());
        }
    }

    public UniffiForeignFutureResultU16(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultU16() {
        this((short) 0, new UniffiRustCallStatus.ByValue());
    }

    // Shares the other's callStatus object instead of copying it.
    public final void uniffiSetValue$app(UniffiForeignFutureResultU16 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }
}
