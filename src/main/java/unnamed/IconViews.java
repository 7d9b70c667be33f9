/*
 * Routes the Java screens' icon calls to the search screens' icon composable, forwarding painter,
 * modifier and tint.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/** Icon as the compiled Java screens call it. */
public final class IconViews {
    private IconViews() {}

    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        // A changed mask of 0 lets the callee compare its arguments itself.
        SearchViews.SearchIcon(painter, modifier, tint, composer, 0);
    }
}
