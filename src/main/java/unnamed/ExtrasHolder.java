package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Kept by the activity-retained component: the creation extras of the current activity instance.
 * The activity sets them after super.onCreate and clears them in onDestroy. Only an activity that
 * extends ComponentActivity may set them (canSetExtras).
 */
public final class ExtrasHolder {
    public CreationExtras extras;
    public final boolean canSetExtras;

    public ExtrasHolder(boolean canSetExtras) {
        this.canSetExtras = canSetExtras;
    }
}
