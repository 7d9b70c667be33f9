package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The activity's ViewModelStore and the factory of the RetainedComponentViewModel kept in it. The
 * factory builds a new activity-retained component over the application's graph; the store keeps
 * it across configuration changes.
 */
public final class StoreProvider {
    public final ViewModelStore store;
    public final ViewModelProvider.Factory factory;

    public StoreProvider(ComponentActivity activity) {
        this.store = activity.getViewModelStore();
        Context context = activity;
        this.factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                AppComponentGraph graph = EntryPoints.fromApplication(context, AppComponentGraph.class);
                return modelClass.cast(new RetainedComponentViewModel(new SharedStateHost(graph), new ExtrasHolder(true)));
            }
        };
    }
}
