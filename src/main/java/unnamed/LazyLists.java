/*
 * Routes the Java screens' lazy list calls to shared composables: plain columns and rows to the
 * search screens' lazy lists, padded columns to the slot layouts' one. Each call forwards only the
 * modifier, the content and, where the target takes them, padding and spacing, with a changed mask
 * of 0.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** LazyColumn and LazyRow as the compiled Java screens call them (modifier, padding, spacing, content). */
public final class LazyLists {
    private LazyLists() {}

    public static void column(Modifier modifier, Object state, Object contentPadding, Object reverse, Object arrangement, Object alignment,
                              boolean userScrollEnabled, Object flingBehavior, Function1 content, Composer composer, int changed, int defaults) {
        // This column is given no padding, so a caller that needs padding uses lazyColumn.
        SearchViews.SearchLazyColumn(modifier, content, composer, 0);
    }

    public static void row(Modifier modifier, Object state, PaddingValues contentPadding, SpacedArrangement arrangement, Object alignment,
                           Object flingBehavior, boolean reverse, Object overscroll, Function1 content, Composer composer, int changed, int defaults) {
        // The space between items comes from the SpacedArrangement, which is passed as the row's
        // arrangement.
        SearchViews.SearchLazyRow(modifier, contentPadding, arrangement, content, composer, 0);
    }

    /** LazyColumn with the given content padding; the other parameters keep LazyColumn's defaults. */
    public static void lazyColumn(Modifier modifier, Object state, PaddingValues contentPadding, Object reverse, Object arrangement,
                                  Object alignment, boolean userScrollEnabled, Object flingBehavior, Function1 content, Composer composer,
                                  int changed, int defaults) {
        SlotLayouts.paddedLazyColumn(modifier, contentPadding, content, composer, 0);
    }
}
