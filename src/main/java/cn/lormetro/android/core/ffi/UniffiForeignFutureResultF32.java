/*
 * A JNA structure holding a float returnValue followed by a call-status record. UniffiByValue is
 * the same layout marked for by-value passing. Mask constructors fill selected fields with
 * defaults, and uniffiSetValue$app copies both fields from another instance.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Native layout follows this list, placing the float returnValue before callStatus even though
 * callStatus is declared first.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultF32 extends Structure {
    public static final int $stable = 8;

    public UniffiRustCallStatus.ByValue callStatus;

    public float returnValue;

    public static final class UniffiByValue extends UniffiForeignFutureResultF32 implements ByValue {
        public static final int $stable = 8;

        /**
         * Bit 1 selects a returnValue of 0.0f and bit 2 a fresh status record; mask 2 with 1.5f
         * keeps 1.5f but replaces whatever callStatus was passed.
         */
        public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0.0f : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        /**
         * The null callStatus passed here never reaches the field, because mask 3 makes the chain
         * build a new UniffiRustCallStatus.ByValue instead.
         */
        public UniffiByValue() {
            this(0.0f, null, 3, null);
        }
    }

    public UniffiForeignFutureResultF32(float returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0f : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    // callStatus is copied as a reference, so after this call both structures point to the same
    // status object.
    public final void uniffiSetValue$app(UniffiForeignFutureResultF32 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    public UniffiForeignFutureResultF32(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // Like the by-value no-arg constructor, this yields 0.0f with a freshly built status record,
    // never a null callStatus.
    public UniffiForeignFutureResultF32() {
        this(0.0f, null, 3, null);
    }
}
