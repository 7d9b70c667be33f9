package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * Edge-to-edge from API 28: the content also extends into short-edge display cutouts.
 */
public class Api28Insets extends InsetsStrategy {
    @Override
    public void adjustLayout(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
