package unnamed;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Base of the app's activities: a FragmentActivity with an AppCompat delegate. The subclass
 * installs the delegate itself (a context-available listener that calls installViewFactory and
 * onCreate, and the "androidx:appcompat" saved-state provider); this class forwards the lifecycle
 * calls the delegate needs. The window keeps the manifest's platform theme and Compose content, so
 * nothing here asks the delegate for its AppCompat decor (action bar, sub-decor, setContentView).
 */
public class BaseActivity extends FragmentActivity implements AppCompatCallback {
    /** Owner of this activity's saved-state registry (ComponentActivity keeps its controller private). */
    public final SavedStateRegistryOwner savedStateController = this;
    private AppCompatDelegate delegate;

    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = AppCompatDelegate.create(this, this);
        }
        return delegate;
    }

    /** Factory producer of the activity's view-model lazies. */
    public final ViewModelProvider.Factory c() {
        return getDefaultViewModelProviderFactory();
    }

    /** Store producer of the activity's view-model lazies. */
    public final ViewModelStore f() {
        return getViewModelStore();
    }

    /** Extras producer of the activity's view-model lazies. */
    public final CreationExtras d() {
        return getDefaultViewModelCreationExtras();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getDelegate().onStart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {
    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {
    }

    @Override
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        return null;
    }
}
