package unnamed;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * An activity's component manager. get() builds the activity component once, over the
 * activity-retained component that the activity's ViewModelStore keeps (storeHolder). The activity
 * keeps the retained ExtrasHolder here (extrasHolder) so onDestroy can clear it.
 */
public final class ComponentManager {
    public final ComponentActivity owner;
    public final StoreProvider storeHolder;
    public ExtrasHolder extrasHolder;
    private final Object lock = new Object();
    private volatile Object component;

    public ComponentManager(ComponentActivity activity) {
        this.owner = activity;
        this.storeHolder = new StoreProvider(activity);
    }

    public Object get() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    /** The activity-retained component, created on the first call for this activity's store. */
    public SharedStateHost retainedComponent() {
        return ViewModelProvider.create(storeHolder.store, storeHolder.factory, CreationExtras.Empty.INSTANCE)
                .get(RetainedComponentViewModel.class).component;
    }

    private Object createComponent() {
        Application application = owner.getApplication();
        if (!(application instanceof ComponentProvider)) {
            throw new IllegalStateException("The activity must be attached to an application that provides the app component. "
                    + (Application.class.equals(application.getClass())
                    ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
                    : "Found: " + application.getClass()));
        }
        SharedStateHost retained = retainedComponent();
        return new AppComponent(retained.owner, retained, owner);
    }
}
