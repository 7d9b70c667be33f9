/*
 * Reads the theme snapshot through ComposeCalls.theme. typography and colors each call it again
 * and return one field of the result.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** SettingsPageContent's name for a Compose call (see ComposeCalls). */
public final class ThemeAccess {
    private ThemeAccess() {
    }

    /**
     * Each accessor reads the theme anew on every call, with nothing cached here.
     */
    public static ThemeSnapshot theme(Composer composer) { return ComposeCalls.theme(composer); }
    public static ThemeTypography typography(Composer composer) { return ComposeCalls.theme(composer).typography; }
    public static ThemeColors colors(Composer composer) { return ComposeCalls.theme(composer).colors; }
}
