/*
 * Backs UniffiCleaner with a java.lang.ref.Cleaner. register hands the object and action to the
 * JDK cleaner and wraps the returned handle in a JavaLangRefCleanable.
 */
package cn.lormetro.android.core.ffi;

import java.lang.ref.Cleaner;
import java.util.Objects;

final class JavaLangRefCleaner implements UniffiCleaner {
    /**
     * Cleaner.create starts its own daemon thread, on which actions run after their objects become
     * phantom reachable.
     */
    private final Cleaner cleaner = Cleaner.create();

    public JavaLangRefCleaner() {
    }

    public final Cleaner getCleaner() {
        return this.cleaner;
    }

    @Override
    public UniffiCleaner.Cleanable register(Object value, Runnable action) {
        // Both arguments are null-checked first. The action must not refer to value, or value
        // never becomes unreachable and the action runs only through an explicit clean.
        value.getClass();
        action.getClass();
        return new JavaLangRefCleanable(Objects.requireNonNull(getCleaner().register(value, action)));
    }
}
