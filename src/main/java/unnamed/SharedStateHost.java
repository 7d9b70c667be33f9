package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * delegate is built once per host from a new RetainedLifecycleImpl; self always refers to this same instance.
 */
public final class SharedStateHost {
    public final Provider delegate;
    public final AppComponentGraph owner;

    public final SharedStateHost self = this;

    public SharedStateHost(AppComponentGraph component) {
        this.owner = component;
        this.delegate = DoubleCheck.provider((Provider<RetainedLifecycleImpl>) RetainedLifecycleImpl::new);
    }
}
