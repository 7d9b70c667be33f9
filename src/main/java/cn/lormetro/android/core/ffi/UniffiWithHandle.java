/*
 * Provides one shared instance through INSTANCE; the private constructor prevents any other.
 */
package cn.lormetro.android.core.ffi;

public final class UniffiWithHandle {

    public static final UniffiWithHandle INSTANCE = new UniffiWithHandle();

    private UniffiWithHandle() {
    }
}
