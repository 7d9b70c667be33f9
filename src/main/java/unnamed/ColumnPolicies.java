/*
 * Passes a column's arrangement and alignment on through ComposeCalls.column to Compose's
 * columnMeasurePolicy, adding nothing on the way.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** SettingsPageContent's name for a Compose call (see ComposeCalls). */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    /**
     * The changed flags go through unaltered.
     */
    public static MeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) { return ComposeCalls.column(arrangement, alignment, composer, changed); }
}
