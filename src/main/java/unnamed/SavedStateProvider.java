/*
 * Builds a new Bundle on each saved-state request and lets the activity's AppCompat delegate write
 * its state into it.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/**
 * Saves the activity's AppCompat delegate state under the "androidx:appcompat" key.
 */
public final class SavedStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final BaseActivity activity;

    public SavedStateProvider(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        Bundle outState = new Bundle();
        // The delegate fills the bundle in place, so the same object is returned after the call.
        activity.getDelegate().onSaveInstanceState(outState);
        return outState;
    }
}
