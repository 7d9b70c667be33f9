/*
 * A JNA structure pairing a long handle with a dropped-callback function. UniffiByValue is the
 * same layout marked for passing by value. Both offer mask constructors that fill selected fields
 * with defaults, and uniffiSetValue$app copies both fields from another instance.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JNA lays out native memory in this listed order rather than declaration order, so handle
 * precedes free even though free is declared first.
 */
@Structure.FieldOrder({"handle", "free"})
public class UniffiForeignFutureDroppedCallbackStruct extends Structure {
    public static final int $stable = 8;

    public UniffiForeignFutureDroppedCallback free;

    public long handle;

    public static final class UniffiByValue extends UniffiForeignFutureDroppedCallbackStruct implements ByValue {
        public static final int $stable = 8;

        /**
         * Bit 1 of mask selects handle 0 and bit 2 selects free null, so mask 3 gives both
         * defaults and mask 2 keeps the given handle but clears free.
         */
        public UniffiByValue(long handle, UniffiForeignFutureDroppedCallback free, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0L : handle, (mask & 2) != 0 ? null : free);
        }

        public UniffiByValue(long handle, UniffiForeignFutureDroppedCallback free) {
            super(handle, free);
        }

        /**
         * Mask 3 discards both passed values, so the result is handle 0 with no callback.
         */
        public UniffiByValue() {
            this(0L, null, 3, null);
        }
    }

    public UniffiForeignFutureDroppedCallbackStruct(long handle, UniffiForeignFutureDroppedCallback free, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : handle, (mask & 2) != 0 ? null : free);
    }

    // Copies field by field into this instance; the callback reference is shared with other, not
    // duplicated.
    public final void uniffiSetValue$app(UniffiForeignFutureDroppedCallbackStruct other) {
        this.handle = other.handle;
        this.free = other.free;
    }

    public UniffiForeignFutureDroppedCallbackStruct(long handle, UniffiForeignFutureDroppedCallback free) {
        super();
        this.handle = handle;
        this.free = free;
    }

    public UniffiForeignFutureDroppedCallbackStruct() {
        this(0L, null, 3, null);
    }
}
