/*
 * Forwards the consent dialog's pieces to NowPlayingUi composables. Each forward passes 0 as its
 * changed flags, so none of the caller's knowledge about unchanged arguments is handed on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The mobile-data consent dialog's composable calls, made with the caller's composer. */
final class ConsentDialogBridge {
    private ConsentDialogBridge() {
    }

    static void alert(Function0 onDismissRequest, Function2 confirmButton, Function2 dismissButton, Function2 title,
            Function2 text, Composer composer) {
        NowPlayingUi.AlertOf(onDismissRequest, confirmButton, dismissButton, title, text, composer, 0);
    }

    static void button(String text, String tag, Function0 onClick, Composer composer) {
        NowPlayingUi.TaggedTextButton(text, tag, onClick, composer, 0);
    }

    static void text(String text, String tag, Composer composer) {
        NowPlayingUi.TaggedText(text, tag, composer, 0);
    }

    static void message(String message, Function0 onAllowAlways, Composer composer) {
        NowPlayingUi.ConsentMessage(message, onAllowAlways, composer, 0);
    }

    /**
     * Lets a restart lambda in this package turn its saved flags into the ones for the recomposed
     * call, as Compose's own restarters do.
     */
    static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
