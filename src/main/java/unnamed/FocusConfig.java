package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * A lazily obtained view model: on the first getValue() it asks the producers for the store, the
 * factory and the extras, and gets viewModelClass from them; later calls return the same instance.
 */
public final class FocusConfig implements Lazy {
    public KClass viewModelClass;
    public Function0 storeProducer;
    public Function0 factoryProducer;
    public Function0 extrasProducer;
    private ViewModel cached;

    @Override
    public Object getValue() {
        ViewModel viewModel = cached;
        if (viewModel == null) {
            viewModel = ViewModelProvider.create((ViewModelStore) storeProducer.invoke(),
                    (ViewModelProvider.Factory) factoryProducer.invoke(),
                    (CreationExtras) extrasProducer.invoke()).get(viewModelClass);
            cached = viewModel;
        }
        return viewModel;
    }

    @Override
    public boolean isInitialized() {
        return cached != null;
    }
}
