package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/** Text as the compiled Java screens call it: the text, modifier, colour and style are used (the others are defaults). */
public final class TextKt {
    private TextKt() {}

    public static void Text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight, long letterSpacing,
                            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
                            Composer composer, int changed, int changed1, int defaults) {
        SearchViews.SearchText(text, modifier != null ? modifier : Modifier.Companion, color, style, composer, 0);
    }
}
