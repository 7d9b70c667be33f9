/*
 * Gives Java screens Compose's Box measure policy by passing the alignment and
 * propagateMinConstraints flag unchanged to BoxKt.maybeCachedBoxMeasurePolicy and returning its
 * result.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Box measure policies for the compiled Java screens. */
public final class BoxLayout {
    private BoxLayout() {}

    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
