/*
 * Each method forwards its arguments to a single Compose or Foundation function and returns its
 * result, so the Java callers never name those functions' Kotlin file classes. Nothing here keeps
 * state, so the calls may come in any order a composition allows.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Compose calls that take the composer explicitly, for the holders SettingsPageContent calls
 * (ContextUtils, Spacers, ColumnPolicies, RowPolicies, BoxPolicies, ThemeAccess, LayoutUtils).
 */
public final class ComposeCalls {
    private ComposeCalls() {
    }

    /**
     * Resolves through the composition's current resources; an unknown id throws
     * Resources.NotFoundException.
     */
    public static String string(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static Painter painter(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    /**
     * Returns the insets, not a modifier; callers apply them themselves.
     */
    public static WindowInsets safeDrawing(Composer composer) {
        return WindowInsets_androidKt.getSafeDrawing(WindowInsets.Companion, composer, 6);
    }

    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /**
     * Both this policy and row's keep the caller's changed flags as given.
     */
    public static MeasurePolicy column(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy row(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * Takes no composer: maybeCachedBoxMeasurePolicy may hand back a shared cached policy instead
     * of building a new one.
     */
    public static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** A weight inside a column (the weighted spacer that pushes later children down). */
    public static Modifier columnWeight(float weight, boolean fill) {
        // Modifier.Companion starts an empty chain, so the result holds only the weight and the
        // caller must chain the rest. It has an effect only on a direct child of a Column.
        return ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }

    public static ThemeSnapshot theme(Composer composer) {
        return ThemeSnapshots.current(composer, 0);
    }
}
