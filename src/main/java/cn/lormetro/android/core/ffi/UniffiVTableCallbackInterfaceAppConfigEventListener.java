/*
 * Describes a native table of three entries: a free hook, a clone hook and a handler for
 * configuration changes. JNA lays the fields out in the declared field order. The nested ByValue
 * subclass passes that same layout by value, and uniffiSetValue$app copies every entry across from
 * another table.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This list, not the order in which the fields are declared, fixes the offsets that native code
 * reads, so every field must appear here once and in its slot.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onConfigChanged"})
public class UniffiVTableCallbackInterfaceAppConfigEventListener extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiCallbackInterfaceClone uniffiClone;

    public UniffiCallbackInterfaceAppConfigEventListenerMethod0 onConfigChanged;

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceAppConfigEventListener implements Structure.ByValue {
        public UniffiByValue() {
            // Mask 7 is 1+2+4, which sets all three bits, so every entry starts null.
            this(null, null, null, 7, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceAppConfigEventListenerMethod0 uniffiCallbackInterfaceAppConfigEventListenerMethod0) {
            super(uniffiCallbackInterfaceFree, uniffiCallbackInterfaceClone, uniffiCallbackInterfaceAppConfigEventListenerMethod0);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceAppConfigEventListenerMethod0 uniffiCallbackInterfaceAppConfigEventListenerMethod0, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : uniffiCallbackInterfaceFree, (mask & 2) != 0 ? null : uniffiCallbackInterfaceClone, (mask & 4) != 0 ? null : uniffiCallbackInterfaceAppConfigEventListenerMethod0);
        }
    }

    public UniffiVTableCallbackInterfaceAppConfigEventListener(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceAppConfigEventListenerMethod0 uniffiCallbackInterfaceAppConfigEventListenerMethod0) {
        // Null arguments are stored as null; nothing here checks that an entry is present.
        this.uniffiFree = uniffiCallbackInterfaceFree;
        this.uniffiClone = uniffiCallbackInterfaceClone;
        this.onConfigChanged = uniffiCallbackInterfaceAppConfigEventListenerMethod0;
    }

    public UniffiVTableCallbackInterfaceAppConfigEventListener(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceAppConfigEventListenerMethod0 uniffiCallbackInterfaceAppConfigEventListenerMethod0, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // A set bit swaps its argument for null: 1 for uniffiFree, 2 for uniffiClone and 4 for
        // onConfigChanged, and the marker is never read. Mask 4, for example, keeps both hooks and
        // drops the handler.
        this((mask & 1) != 0 ? null : uniffiCallbackInterfaceFree, (mask & 2) != 0 ? null : uniffiCallbackInterfaceClone, (mask & 4) != 0 ? null : uniffiCallbackInterfaceAppConfigEventListenerMethod0);
    }

    public UniffiVTableCallbackInterfaceAppConfigEventListener() {
        this(null, null, null, 7, null);
    }

    /** Copies all vtable entries from the given structure. */
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceAppConfigEventListener other) {
        // References are assigned, not duplicated, so both tables then hold the same handler
        // objects.
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onConfigChanged = other.onConfigChanged;
    }
}
