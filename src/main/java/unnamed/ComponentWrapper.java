package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * The default view-model factory of an activity (the screens' navigation entries use it too, with
 * their own extras): view models that the app graph knows (keys) are constructed by the graph, with
 * their dependencies; any other class goes to the base factory.
 */
public final class ComponentWrapper implements ViewModelProvider.Factory {
    private final Map<Class<?>, Boolean> keys;
    private final ViewModelProvider.Factory baseFactory;
    private final Decorator viewModelScope;

    public ComponentWrapper(Map<Class<?>, Boolean> keys, ViewModelProvider.Factory baseFactory, Decorator viewModelScope) {
        this.keys = keys;
        this.baseFactory = baseFactory;
        this.viewModelScope = viewModelScope;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (!keys.containsKey(modelClass)) {
            return baseFactory.create(modelClass, extras);
        }
        Provider<SavedStateHandle> savedStateHandle =
                SingleCheck.provider((Provider<SavedStateHandle>) () -> SavedStateHandleSupport.createSavedStateHandle(extras));
        Provider<ViewModel> provider = viewModelScope.viewModelProviders(savedStateHandle).get(modelClass.getName());
        if (provider == null) {
            throw new IllegalStateException("Expected the view model " + modelClass.getName()
                    + " to be available in the graph's view-model map, but none was found.");
        }
        return modelClass.cast(provider.get());
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return keys.containsKey(modelClass) ? create(modelClass, CreationExtras.Empty.INSTANCE) : baseFactory.create(modelClass);
    }
}
