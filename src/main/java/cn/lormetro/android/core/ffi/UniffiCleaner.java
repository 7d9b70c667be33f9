package cn.lormetro.android.core.ffi;

public interface UniffiCleaner {
    // Type-qualified so the initializer reads the nested class's singleton instead of referring to itself by simple name
    public static final Companion Companion = UniffiCleaner.Companion.$$INSTANCE;

    /**
     * Associates action with value and returns a Cleanable for that registration
     */
    Cleanable register(Object value, Runnable action);

    public final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    public interface Cleanable {
        void clean();
    }
}
