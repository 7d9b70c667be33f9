package cn.lormetro.android.core.ffi;

/**
 * Singleton marker that selects the constructor building a manager with no native handle.
 */
public final class NoHandle {
    public static final int $stable = 0;
    public static final NoHandle INSTANCE = new NoHandle();

    private NoHandle() {
    }
}
