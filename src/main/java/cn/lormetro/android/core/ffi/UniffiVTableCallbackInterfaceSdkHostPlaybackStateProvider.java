/*
 * Describes a native table of three entries: a free hook, a clone hook and a currentState query,
 * in the fixed JNA field order that native code expects. It is built either empty, with all
 * entries null, or filled from three arguments, directly or through the ByValue subclass that
 * passes the whole table by value. uniffiSetValue$app overwrites it from another table.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Reordering these names would put currentState at a different offset from the one native code
 * reads.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "currentState"})
public class UniffiVTableCallbackInterfaceSdkHostPlaybackStateProvider extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiCallbackInterfaceClone uniffiClone;

    public UniffiCallbackInterfaceSdkHostPlaybackStateProviderMethod0 currentState;

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceSdkHostPlaybackStateProvider implements Structure.ByValue {
        public UniffiByValue() {
            // Mask 7 covers bits 1, 2 and 4, so the empty ByValue table has all three entries
            // null.
            this(null, null, null, 7, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSdkHostPlaybackStateProviderMethod0 uniffiCallbackInterfaceSdkHostPlaybackStateProviderMethod0) {
            super(uniffiCallbackInterfaceFree, uniffiCallbackInterfaceClone, uniffiCallbackInterfaceSdkHostPlaybackStateProviderMethod0);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSdkHostPlaybackStateProviderMethod0 uniffiCallbackInterfaceSdkHostPlaybackStateProviderMethod0, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 nulls uniffiFree, bit 2 nulls uniffiClone and bit 4 nulls currentState, so
            // with mask 3 only currentState keeps its argument. The marker is never read.
            this((mask & 1) != 0 ? null : uniffiCallbackInterfaceFree, (mask & 2) != 0 ? null : uniffiCallbackInterfaceClone, (mask & 4) != 0 ? null : uniffiCallbackInterfaceSdkHostPlaybackStateProviderMethod0);
        }
    }

    public UniffiVTableCallbackInterfaceSdkHostPlaybackStateProvider(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSdkHostPlaybackStateProviderMethod0 uniffiCallbackInterfaceSdkHostPlaybackStateProviderMethod0) {
        // Arguments are stored unchecked, so a null currentState stays null.
        this.uniffiFree = uniffiCallbackInterfaceFree;
        this.uniffiClone = uniffiCallbackInterfaceClone;
        this.currentState = uniffiCallbackInterfaceSdkHostPlaybackStateProviderMethod0;
    }

    public UniffiVTableCallbackInterfaceSdkHostPlaybackStateProvider(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSdkHostPlaybackStateProviderMethod0 uniffiCallbackInterfaceSdkHostPlaybackStateProviderMethod0, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : uniffiCallbackInterfaceFree, (mask & 2) != 0 ? null : uniffiCallbackInterfaceClone, (mask & 4) != 0 ? null : uniffiCallbackInterfaceSdkHostPlaybackStateProviderMethod0);
    }

    public UniffiVTableCallbackInterfaceSdkHostPlaybackStateProvider() {
        this(null, null, null, 7, null);
    }

    /** Copies all vtable entries from the given structure. */
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceSdkHostPlaybackStateProvider other) {
        // After this assignment both tables reference the same entry objects; no new objects are
        // created.
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.currentState = other.currentState;
    }
}
