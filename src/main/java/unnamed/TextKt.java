package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Material 3 Text as the compiled Java screens call it (Text.label, Texts.text and m45.b hand on
 * here). [defaults] is the compiled call's mask over Text's 18 parameters: text 0, modifier 1,
 * color 2, autoSize 3, fontSize 4, fontStyle 5, fontWeight 6, fontFamily 7, letterSpacing 8,
 * textDecoration 9, textAlign 10, lineHeight 11, overflow 12, softWrap 13, maxLines 14,
 * minLines 15, onTextLayout 16, style 17; the calls leave out the ones they never set.
 */
public final class TextKt {
    private TextKt() {}

    public static void Text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing,
                            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
                            Composer composer, int changed, int changed1, int defaults) {
        NowPlayingUi.TextOf(text, modifier != null && (defaults & 0x2) == 0 ? modifier : Modifier.Companion,
                (defaults & 0x4) == 0 ? color : 0L,
                (defaults & 0x400) == 0 && textAlign != null ? ((TextAlignment) textAlign).value : null,
                (defaults & 0x1000) == 0 && overflow == 2,
                (defaults & 0x4000) == 0 ? maxLines : 0,
                (defaults & 0x20000) == 0 ? style : null,
                (defaults & 0x40) == 0 ? (FontWeight) fontWeight : null,
                (defaults & 0x80) == 0 ? (FontFamily) fontFamily : null,
                (defaults & 0x2000) != 0 || softWrap,
                (defaults & 0x8000) == 0 ? minLines : 1,
                composer, 0, 0);
    }
}
