package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.internal.Provider;

/**
 * R8-merged holder of two objects, chosen by kind. Kind 5: the builder of a view-model scope, over
 * the app graph (first) and the activity-retained component (second).
 */
public final class Decorator {
    public final Object first;
    public final int kind;
    public final Object second;

    public Decorator(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    /**
     * Kind 5: the providers of the graph's view models, keyed by class name, for one view model's
     * creation. savedStateHandle is asked only by view models that take a SavedStateHandle.
     */
    public Map<String, Provider<ViewModel>> viewModelProviders(Provider<SavedStateHandle> savedStateHandle) {
        if (kind != 5) {
            throw new IllegalStateException("Decorator of kind " + kind + " builds no view-model scope");
        }
        return ((AppComponentGraph) first).viewModelProviders(savedStateHandle);
    }
}
