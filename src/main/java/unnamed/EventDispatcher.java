package unnamed;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

/**
 * The activity's splash screen. prepare() installs it (before super.onCreate); setCallback keeps
 * it on screen while the condition holds.
 */
public class EventDispatcher {
    public final Activity activity;
    private SplashScreen splashScreen;

    public EventDispatcher(Activity activity) {
        this.activity = activity;
    }

    public void prepare() {
        splashScreen = SplashScreen.installSplashScreen(activity);
    }

    public void setCallback(SplashScreen.KeepOnScreenCondition condition) {
        splashScreen.setKeepOnScreenCondition(condition);
    }
}
