package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

/** Scaffold as the compiled Java screens call it: modifier, top bar and content (the other slots are empty). */
public final class ScaffoldLayout {
    private ScaffoldLayout() {}

    public static void show(Modifier modifier, ComposableLambda topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton,
                            int fabPosition, long containerColor, long contentColor, Object windowInsets, ComposableLambda content,
                            Composer composer, int changed, int defaults) {
        SearchViews.SearchScaffold(modifier, topBar, content, composer, 0);
    }
}
