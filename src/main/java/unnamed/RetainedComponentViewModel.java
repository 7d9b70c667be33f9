package unnamed;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Keeps the activity-retained component and its ExtrasHolder in the activity's ViewModelStore, so
 * both survive configuration changes. When the store is cleared for good, the retained lifecycle
 * tells its listeners.
 */
public final class RetainedComponentViewModel extends ViewModel {
    public final SharedStateHost component;
    public final ExtrasHolder extrasHolder;

    public RetainedComponentViewModel(SharedStateHost component, ExtrasHolder extrasHolder) {
        this.component = component;
        this.extrasHolder = extrasHolder;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        ((RetainedLifecycleImpl) component.delegate.get()).dispatchOnCleared();
    }
}
