package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Edge-to-edge set-up of a window, as androidx.activity's EdgeToEdge does it, for API 26-27: the
 * content draws behind transparent (scrimmed) system bars whose icons follow the bars' darkness.
 * Subclasses for later API levels add contrast enforcement and display-cutout modes.
 */
public class InsetsStrategy {
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim$activity(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getScrim$activity(navigationBarIsDark));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }

    /** Below API 28 there is no display-cutout mode to set. */
    public void adjustLayout(Window window) {
    }
}
