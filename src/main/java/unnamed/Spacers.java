/*
 * A static forwarder that passes a spacer call to ComposeCalls, taking the composer first and
 * handing it over last.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** SettingsPageContent's name for a Compose call (see ComposeCalls). */
public final class Spacers {
    /**
     * Private, so the class is never instantiated and serves only as a holder for its static
     * method.
     */
    private Spacers() {
    }

    public static void spacer(Composer composer, Modifier modifier) { ComposeCalls.spacer(modifier, composer); }
}
