/*
 * Forwards the empty, error and loading views to the SearchViews composables. The changed and
 * defaults arguments are dropped and each call passes 0 as its changed mask, so every given
 * argument is used as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** The shared state views of the compiled Java screens: empty (icon, message, hint), error (message, retry) and loading. */
public final class TextSegmenter {
    private TextSegmenter() {}

    public static void emptyState(String message, Modifier modifier, String hint, int icon, float iconSize, ComposeColor tint, String tag,
                                  Composer composer, int changed, int defaults) {
        // The tint is unwrapped to its value here, so a null tint throws NullPointerException.
        SearchViews.SearchEmptyState(message, modifier, hint, icon, iconSize, tint.value, tag, composer, 0);
    }

    public static void errorState(int changed, int defaults, Function0 onRetry, Composer composer, Modifier modifier, String message, String tag, String retryTag) {
        // Message, retry callback, modifier and tags are reordered into SearchErrorState's order.
        SearchViews.SearchErrorState(message, onRetry, modifier, tag, retryTag, composer, 0);
    }

    public static void loadingIndicator(int changed, int defaults, Composer composer, Modifier modifier, String tag) {
        SearchViews.SearchLoadingState(modifier, tag, composer, 0);
    }
}
