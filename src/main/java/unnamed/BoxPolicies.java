/*
 * boxPolicy passes its alignment and propagateMinConstraints flag unchanged to ComposeCalls.box
 * and returns that measure policy. The class holds no state and cannot be instantiated from
 * outside.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** SettingsPageContent's name for a Compose call (see ComposeCalls). */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) { return ComposeCalls.box(alignment, propagateMinConstraints); }
}
