/*
 * Describes a native table of seven entries for a discovery listener: a free hook, a clone hook,
 * and five handlers for a server being found, updated or lost, a state change and an error. JNA
 * lays the public fields out in the declared field order, so native code reads each entry at a
 * fixed offset. Instances start either fully empty through the no-argument constructors or filled
 * from seven arguments. The nested ByValue subclass carries the identical layout when a call takes
 * the table by value rather than by pointer, and uniffiSetValue$app overwrites every entry from
 * another table.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The string list, not the declaration order of the fields, fixes the memory layout. It must name
 * every public field exactly once, and moving an entry shifts where native code finds every later
 * handler.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onServerFound", "onServerUpdated", "onServerLost", "onStateChanged", "onError"})
public class UniffiVTableCallbackInterfaceSdkDiscoveryEventListener extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiCallbackInterfaceClone uniffiClone;

    public UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod0 onServerFound;

    public UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod1 onServerUpdated;

    public UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod2 onServerLost;

    public UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod3 onStateChanged;

    public UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod4 onError;

    // Same seven-entry layout, but the Structure.ByValue marker tells JNA to copy the whole table
    // into a call's arguments or return value instead of passing its address.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceSdkDiscoveryEventListener implements Structure.ByValue {
        public UniffiByValue() {
            // 127 is 1+2+4+8+16+32+64, which covers all seven mask bits, so every entry comes out
            // null.
            this(null, null, null, null, null, null, null, 127, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod0 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod0, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod1 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod1, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod2 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod2, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod3 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod3, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod4 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod4) {
            super(uniffiCallbackInterfaceFree, uniffiCallbackInterfaceClone, uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod0, uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod1, uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod2, uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod3, uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod4);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod0 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod0, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod1 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod1, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod2 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod2, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod3 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod3, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod4 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod4, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Each mask bit replaces one argument with null: 1 for uniffiFree, 2 for uniffiClone,
            // 4 for onServerFound, 8 for onServerUpdated, 16 for onServerLost, 32 for
            // onStateChanged and 64 for onError. For example, mask 96 (32+64) keeps the first five
            // entries as given and nulls onStateChanged and onError. The marker argument is
            // ignored.
            this((mask & 1) != 0 ? null : uniffiCallbackInterfaceFree, (mask & 2) != 0 ? null : uniffiCallbackInterfaceClone, (mask & 4) != 0 ? null : uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod0, (mask & 8) != 0 ? null : uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod1, (mask & 16) != 0 ? null : uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod2, (mask & 32) != 0 ? null : uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod3, (mask & 64) != 0 ? null : uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod4);
        }
    }

    public UniffiVTableCallbackInterfaceSdkDiscoveryEventListener(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod0 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod0, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod1 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod1, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod2 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod2, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod3 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod3, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod4 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod4) {
        // Each argument is stored as given, so a null argument stays null; nothing checks that any
        // handler slot is filled.
        this.uniffiFree = uniffiCallbackInterfaceFree;
        this.uniffiClone = uniffiCallbackInterfaceClone;
        this.onServerFound = uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod0;
        this.onServerUpdated = uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod1;
        this.onServerLost = uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod2;
        this.onStateChanged = uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod3;
        this.onError = uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod4;
    }

    public UniffiVTableCallbackInterfaceSdkDiscoveryEventListener(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod0 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod0, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod1 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod1, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod2 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod2, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod3 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod3, UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod4 uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod4, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Uses the same bit-to-entry mapping as the ByValue variant, so a given mask yields
        // identical contents in either form.
        this((mask & 1) != 0 ? null : uniffiCallbackInterfaceFree, (mask & 2) != 0 ? null : uniffiCallbackInterfaceClone, (mask & 4) != 0 ? null : uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod0, (mask & 8) != 0 ? null : uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod1, (mask & 16) != 0 ? null : uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod2, (mask & 32) != 0 ? null : uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod3, (mask & 64) != 0 ? null : uniffiCallbackInterfaceSdkDiscoveryEventListenerMethod4);
    }

    public UniffiVTableCallbackInterfaceSdkDiscoveryEventListener() {
        // Mask 127 nulls all seven entries, giving an empty table for later field assignment or
        // for uniffiSetValue$app to overwrite.
        this(null, null, null, null, null, null, null, 127, null);
    }

    /** Copies all vtable entries from the given structure. */
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceSdkDiscoveryEventListener other) {
        // This is plain reference assignment, so afterwards both tables point at the same handler
        // objects. The native copy of this structure changes only when JNA next writes it.
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onServerFound = other.onServerFound;
        this.onServerUpdated = other.onServerUpdated;
        this.onServerLost = other.onServerLost;
        this.onStateChanged = other.onStateChanged;
        this.onError = other.onError;
    }
}
