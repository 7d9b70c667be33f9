package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The theme ComposableSlot reads through {@code composer.consume}: MaterialTheme's colour scheme
 * and type scale at the point of use (computed from material3's own composition locals, which
 * MaterialTheme provides).
 */
public final class ThemeLocals {
    private ThemeLocals() {
    }

    public static final ProvidableCompositionLocal<Theme> theme = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new Theme(
                    (ColorScheme) scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme()),
                    (Typography) scope.getCurrentValue(TypographyKt.getLocalTypography())));
}
