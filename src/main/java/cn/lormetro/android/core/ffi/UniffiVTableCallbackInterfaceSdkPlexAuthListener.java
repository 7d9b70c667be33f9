/*
 * Describes a native table of six entries for an authentication listener: a free hook, a clone
 * hook, and handlers for success, failure, expiry and polling progress. The public fields follow
 * the JNA field order, which fixes the offset of each entry as native code sees it. Constructors
 * build either an all-null table or one holding the six given entries. The nested ByValue subclass
 * passes the same layout by value instead of by address, and uniffiSetValue$app overwrites every
 * entry from another table.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Native offsets follow this list: the four handlers sit after the two hooks in the order success,
 * failed, expired, polling progress. Any change here shifts every later entry.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onAuthSuccess", "onAuthFailed", "onAuthExpired", "onPollingProgress"})
public class UniffiVTableCallbackInterfaceSdkPlexAuthListener extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiCallbackInterfaceClone uniffiClone;

    public UniffiCallbackInterfaceSdkPlexAuthListenerMethod0 onAuthSuccess;

    public UniffiCallbackInterfaceSdkPlexAuthListenerMethod1 onAuthFailed;

    public UniffiCallbackInterfaceSdkPlexAuthListenerMethod2 onAuthExpired;

    public UniffiCallbackInterfaceSdkPlexAuthListenerMethod3 onPollingProgress;

    // Structure.ByValue makes JNA copy the table's contents into a call instead of passing a
    // pointer to it; the layout is inherited unchanged.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceSdkPlexAuthListener implements Structure.ByValue {
        public UniffiByValue() {
            // 63 is 1+2+4+8+16+32, which covers all six mask bits, so the table starts with every
            // entry null.
            this(null, null, null, null, null, null, 63, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSdkPlexAuthListenerMethod0 uniffiCallbackInterfaceSdkPlexAuthListenerMethod0, UniffiCallbackInterfaceSdkPlexAuthListenerMethod1 uniffiCallbackInterfaceSdkPlexAuthListenerMethod1, UniffiCallbackInterfaceSdkPlexAuthListenerMethod2 uniffiCallbackInterfaceSdkPlexAuthListenerMethod2, UniffiCallbackInterfaceSdkPlexAuthListenerMethod3 uniffiCallbackInterfaceSdkPlexAuthListenerMethod3) {
            super(uniffiCallbackInterfaceFree, uniffiCallbackInterfaceClone, uniffiCallbackInterfaceSdkPlexAuthListenerMethod0, uniffiCallbackInterfaceSdkPlexAuthListenerMethod1, uniffiCallbackInterfaceSdkPlexAuthListenerMethod2, uniffiCallbackInterfaceSdkPlexAuthListenerMethod3);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSdkPlexAuthListenerMethod0 uniffiCallbackInterfaceSdkPlexAuthListenerMethod0, UniffiCallbackInterfaceSdkPlexAuthListenerMethod1 uniffiCallbackInterfaceSdkPlexAuthListenerMethod1, UniffiCallbackInterfaceSdkPlexAuthListenerMethod2 uniffiCallbackInterfaceSdkPlexAuthListenerMethod2, UniffiCallbackInterfaceSdkPlexAuthListenerMethod3 uniffiCallbackInterfaceSdkPlexAuthListenerMethod3, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Each set bit swaps one argument for null: 1 for uniffiFree, 2 for uniffiClone, 4 for
            // onAuthSuccess, 8 for onAuthFailed, 16 for onAuthExpired and 32 for
            // onPollingProgress. Mask 40 (8+32), for instance, nulls onAuthFailed and
            // onPollingProgress and keeps the other four. The marker is ignored.
            this((mask & 1) != 0 ? null : uniffiCallbackInterfaceFree, (mask & 2) != 0 ? null : uniffiCallbackInterfaceClone, (mask & 4) != 0 ? null : uniffiCallbackInterfaceSdkPlexAuthListenerMethod0, (mask & 8) != 0 ? null : uniffiCallbackInterfaceSdkPlexAuthListenerMethod1, (mask & 16) != 0 ? null : uniffiCallbackInterfaceSdkPlexAuthListenerMethod2, (mask & 32) != 0 ? null : uniffiCallbackInterfaceSdkPlexAuthListenerMethod3);
        }
    }

    public UniffiVTableCallbackInterfaceSdkPlexAuthListener(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSdkPlexAuthListenerMethod0 uniffiCallbackInterfaceSdkPlexAuthListenerMethod0, UniffiCallbackInterfaceSdkPlexAuthListenerMethod1 uniffiCallbackInterfaceSdkPlexAuthListenerMethod1, UniffiCallbackInterfaceSdkPlexAuthListenerMethod2 uniffiCallbackInterfaceSdkPlexAuthListenerMethod2, UniffiCallbackInterfaceSdkPlexAuthListenerMethod3 uniffiCallbackInterfaceSdkPlexAuthListenerMethod3) {
        // Every argument is kept as given, null or not; nothing here validates the table.
        this.uniffiFree = uniffiCallbackInterfaceFree;
        this.uniffiClone = uniffiCallbackInterfaceClone;
        this.onAuthSuccess = uniffiCallbackInterfaceSdkPlexAuthListenerMethod0;
        this.onAuthFailed = uniffiCallbackInterfaceSdkPlexAuthListenerMethod1;
        this.onAuthExpired = uniffiCallbackInterfaceSdkPlexAuthListenerMethod2;
        this.onPollingProgress = uniffiCallbackInterfaceSdkPlexAuthListenerMethod3;
    }

    public UniffiVTableCallbackInterfaceSdkPlexAuthListener(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSdkPlexAuthListenerMethod0 uniffiCallbackInterfaceSdkPlexAuthListenerMethod0, UniffiCallbackInterfaceSdkPlexAuthListenerMethod1 uniffiCallbackInterfaceSdkPlexAuthListenerMethod1, UniffiCallbackInterfaceSdkPlexAuthListenerMethod2 uniffiCallbackInterfaceSdkPlexAuthListenerMethod2, UniffiCallbackInterfaceSdkPlexAuthListenerMethod3 uniffiCallbackInterfaceSdkPlexAuthListenerMethod3, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Uses the same bit-to-entry mapping as the ByValue counterpart, so the same mask gives
        // the same contents.
        this((mask & 1) != 0 ? null : uniffiCallbackInterfaceFree, (mask & 2) != 0 ? null : uniffiCallbackInterfaceClone, (mask & 4) != 0 ? null : uniffiCallbackInterfaceSdkPlexAuthListenerMethod0, (mask & 8) != 0 ? null : uniffiCallbackInterfaceSdkPlexAuthListenerMethod1, (mask & 16) != 0 ? null : uniffiCallbackInterfaceSdkPlexAuthListenerMethod2, (mask & 32) != 0 ? null : uniffiCallbackInterfaceSdkPlexAuthListenerMethod3);
    }

    public UniffiVTableCallbackInterfaceSdkPlexAuthListener() {
        // Mask 63 leaves all six entries null.
        this(null, null, null, null, null, null, 63, null);
    }

    /** Copies all vtable entries from the given structure. */
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceSdkPlexAuthListener other) {
        // This is plain reference assignment of all six entries. The native copy of this structure
        // picks up the new values only when JNA next writes it.
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onAuthSuccess = other.onAuthSuccess;
        this.onAuthFailed = other.onAuthFailed;
        this.onAuthExpired = other.onAuthExpired;
        this.onPollingProgress = other.onPollingProgress;
    }
}
