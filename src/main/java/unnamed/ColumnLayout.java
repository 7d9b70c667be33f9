/*
 * Hands a column's vertical arrangement and horizontal alignment to Compose's columnMeasurePolicy,
 * giving Java callers the policy a Column would use.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The column measure policy (Compose's columnMeasurePolicy). */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // changed reaches Compose unaltered.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
