package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;

import cn.lormetro.android.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Context-available listeners of MainActivity, chosen by kind: 0 installs the AppCompat delegate
 * with its restored state, 1 injects the activity's fields from its component (once). As a
 * Function0, kind 21 is the start screen's retry after the settings failed to load: it recreates
 * the activity.
 */
public final class ActivityCallback implements OnContextAvailableListener, Function0<Unit> {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public ActivityCallback(int kind, MainActivity activity) {
        this(activity, kind);
    }

    @Override
    public Unit invoke() {
        activity.recreate();
        return Unit.INSTANCE;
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
