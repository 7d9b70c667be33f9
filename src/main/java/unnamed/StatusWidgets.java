/*
 * Forwards the status widgets to SlotWidgets, reordering each call's arguments into SlotWidgets's
 * order. loadingIcon and progressBar take their modifier as Object and cast it to Modifier, and
 * loadingIcon passes 0 as the changed mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The status column's widgets under the names ComposableSlot calls (the composables are in
 * {@link SlotWidgets}); the accent is Material's blue 600 on blue 50.
 */
public final class StatusWidgets {
    private StatusWidgets() {
    }

    /**
     * Each colour is an ARGB value shifted into the high 32 bits, the layout Compose uses for a
     * packed sRGB Color value.
     */
    public static final long accentColor = 0xFF1E88E5L << 32;
    public static final long accentContainerColor = 0xFFE3F2FDL << 32;

    /**
     * The modifier must be a Modifier or null, or the cast throws ClassCastException.
     */
    public static void loadingIcon(int size, int iconSize, Composer composer, Object modifier) {
        SlotWidgets.loadingIcon(size, iconSize, (Modifier) modifier, composer, 0);
    }

    public static void statusIcon(int icon, long color, long container, Modifier modifier, int size, Composer composer, int changed) {
        SlotWidgets.statusIcon(icon, color, container, modifier, size, composer, changed);
    }

    public static void progressBar(float fraction, int changed, Composer composer, Object modifier) {
        SlotWidgets.progressBar(fraction, (Modifier) modifier, composer, changed);
    }

    public static void actionButton(Function0 onClick, Modifier modifier, boolean busy, Function3 content, Composer composer, int changed) {
        SlotWidgets.actionButton(onClick, modifier, busy, content, composer, changed);
    }
}
