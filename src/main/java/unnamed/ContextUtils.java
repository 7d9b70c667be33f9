package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** SettingsPageContent's name for a Compose call (see ComposeCalls). */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static String stringResource(int id, Composer composer) { return ComposeCalls.string(id, composer); }
}
