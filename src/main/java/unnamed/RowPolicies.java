/*
 * A static holder whose private constructor keeps it from being instantiated; its one method adds
 * no logic of its own.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** SettingsPageContent's name for a Compose call (see ComposeCalls). */
public final class RowPolicies {
    private RowPolicies() {
    }

    /**
     * Passes every argument, change flags included, straight to ComposeCalls.row and returns its
     * measure policy as is.
     */
    public static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) { return ComposeCalls.row(arrangement, alignment, composer, changed); }
}
