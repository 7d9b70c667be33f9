/*
 * Adapts a java.lang.ref.Cleaner.Cleanable to UniffiCleaner.Cleanable by holding it and forwarding
 * clean to it.
 */
package cn.lormetro.android.core.ffi;

import java.lang.ref.Cleaner;

final class JavaLangRefCleanable implements UniffiCleaner.Cleanable {
    private final Cleaner.Cleanable cleanable;

    public JavaLangRefCleanable(Cleaner.Cleanable cleanable) {
        // Throws NullPointerException here, at construction, rather than later at clean time.
        cleanable.getClass();
        this.cleanable = cleanable;
    }

    @Override
    public void clean() {
        // The JDK runs a registered action at most once, so repeated clean calls are harmless.
        this.cleanable.clean();
    }

    public final Cleaner.Cleanable getCleanable() {
        return this.cleanable;
    }
}
