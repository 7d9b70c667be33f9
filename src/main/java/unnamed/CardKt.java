package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

/** A list item card as the compiled Java screens call it: headline, modifier, supporting, leading and trailing slots. */
public final class CardKt {
    private CardKt() {}

    public static void Card(ComposableLambda headline, Modifier modifier, ComposableLambda supporting, ComposableLambda leading,
                            ComposableLambda trailing, Object colors, Composer composer, int changed, int defaults) {
        SearchViews.SearchResultRow(headline, modifier, supporting, leading, trailing, composer, 0);
    }
}
