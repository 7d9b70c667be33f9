package unnamed;

import android.app.Activity;

import java.util.Map;

import cn.lormetro.android.ui.MainActivity;

/**
 * An activity's component: the app graph (component), the activity-retained component
 * (autoWiring) and the activity. It injects the activity's fields and tells the activity's
 * view-model factory which view models the graph constructs.
 */
public final class AppComponent implements ComponentEntryPoint {
    public final AppComponentGraph component;
    public final SharedStateHost autoWiring;
    public final Activity activity;

    public AppComponent(AppComponentGraph component, SharedStateHost autoWiring, Activity activity) {
        this.component = component;
        this.autoWiring = autoWiring;
        this.activity = activity;
    }

    @Override
    public Map<Class<?>, Boolean> obtainComponent() {
        return component.viewModelKeys();
    }

    public void injectMainActivity(MainActivity mainActivity) {
        mainActivity.eventLogger = (EventLogger) component.eventLogger.get();
        mainActivity.languageManager = (LanguageManager) component.languageManager.get();
    }
}
