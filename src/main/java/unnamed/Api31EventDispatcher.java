package unnamed;

import android.app.Activity;

/**
 * The splash screen from API 31 on, where the platform draws it; the splash-screen library takes
 * its API 31 path itself, so this class only marks the choice MainActivity makes.
 */
public final class Api31EventDispatcher extends EventDispatcher {
    public Api31EventDispatcher(Activity activity) {
        super(activity);
    }
}
