package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Column's measure policy as ScreenContentLambda builds its column nodes. */
public final class ColumnLayouts {
    private ColumnLayouts() {
    }

    /** {@code arrangement} is an Arrangement.Vertical, or a {@link SpacedArrangement} (items [space] dp apart). */
    public static MeasurePolicy columnPolicy(Object arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        Arrangement.Vertical vertical = arrangement instanceof SpacedArrangement
                ? SlotLayouts.spacedBy(((SpacedArrangement) arrangement).space)
                : (Arrangement.Vertical) arrangement;
        return ColumnKt.columnMeasurePolicy(vertical, alignment, composer, changed);
    }
}
