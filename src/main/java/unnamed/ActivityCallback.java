package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;

import cn.lormetro.android.ui.MainActivity;

/**
 * Context-available listeners of MainActivity, chosen by kind: 0 installs the AppCompat delegate
 * with its restored state, 1 injects the activity's fields from its component (once).
 */
public final class ActivityCallback implements OnContextAvailableListener {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                AppCompatDelegate delegate = mainActivity.getDelegate();
                delegate.installViewFactory();
                delegate.onCreate(mainActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            }
            default:
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    ((AppComponent) mainActivity.getComponent()).injectMainActivity(mainActivity);
                }
        }
    }
}
