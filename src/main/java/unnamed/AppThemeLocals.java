package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The app theme (AppTheme) the track rows and the search screen read through
 * {@code composer.consume}: unless provided (WithAppTheme), computed from MaterialTheme's colour
 * scheme and type scale at the point of use (material3's own composition locals).
 */
public final class AppThemeLocals {
    private AppThemeLocals() {
    }

    public static final ProvidableCompositionLocal<AppTheme> theme = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> AppTheme.from(
                    (ColorScheme) scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme()),
                    (Typography) scope.getCurrentValue(TypographyKt.getLocalTypography())));
}
