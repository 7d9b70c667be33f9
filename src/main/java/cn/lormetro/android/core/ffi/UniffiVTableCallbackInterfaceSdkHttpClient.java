/*
 * Describes a native table with a free hook, a clone hook and an execute entry, declared in the
 * field order JNA uses for its memory layout. The ByValue subclass carries the same layout by
 * value. Constructors yield either an all-null table or one holding the three given entries, and
 * uniffiSetValue$app copies all three from another table.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Native code finds execute at the third offset only because it is listed third here.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "execute"})
public class UniffiVTableCallbackInterfaceSdkHttpClient extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiCallbackInterfaceClone uniffiClone;

    public UniffiCallbackInterfaceSdkHttpClientMethod0 execute;

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceSdkHttpClient implements Structure.ByValue {
        public UniffiByValue() {
            // 7 sets bits 1, 2 and 4, so the mask constructor passes null for all three entries.
            this(null, null, null, 7, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSdkHttpClientMethod0 uniffiCallbackInterfaceSdkHttpClientMethod0) {
            super(uniffiCallbackInterfaceFree, uniffiCallbackInterfaceClone, uniffiCallbackInterfaceSdkHttpClientMethod0);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSdkHttpClientMethod0 uniffiCallbackInterfaceSdkHttpClientMethod0, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : uniffiCallbackInterfaceFree, (mask & 2) != 0 ? null : uniffiCallbackInterfaceClone, (mask & 4) != 0 ? null : uniffiCallbackInterfaceSdkHttpClientMethod0);
        }
    }

    public UniffiVTableCallbackInterfaceSdkHttpClient(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSdkHttpClientMethod0 uniffiCallbackInterfaceSdkHttpClientMethod0) {
        this.uniffiFree = uniffiCallbackInterfaceFree;
        this.uniffiClone = uniffiCallbackInterfaceClone;
        this.execute = uniffiCallbackInterfaceSdkHttpClientMethod0;
    }

    public UniffiVTableCallbackInterfaceSdkHttpClient(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSdkHttpClientMethod0 uniffiCallbackInterfaceSdkHttpClientMethod0, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits 1, 2 and 4 null uniffiFree, uniffiClone and execute respectively, so mask 6
        // keeps only uniffiFree. The marker parameter plays no part.
        this((mask & 1) != 0 ? null : uniffiCallbackInterfaceFree, (mask & 2) != 0 ? null : uniffiCallbackInterfaceClone, (mask & 4) != 0 ? null : uniffiCallbackInterfaceSdkHttpClientMethod0);
    }

    public UniffiVTableCallbackInterfaceSdkHttpClient() {
        this(null, null, null, 7, null);
    }

    /** Copies all vtable entries from the given structure. */
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceSdkHttpClient other) {
        // Only references move, so both tables then hold the same three objects.
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.execute = other.execute;
    }
}
