package unnamed;

/**
 * The application's component manager: keeps the supplier and builds the singleton graph on the
 * first get(), at most once even with concurrent callers.
 */
public final class ComponentHolder {
    private final AppComponentSupplier supplier;
    private final Object lock = new Object();
    private volatile Object component;

    public ComponentHolder(AppComponentSupplier supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
