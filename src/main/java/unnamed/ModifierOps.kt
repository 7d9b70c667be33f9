package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Padding and scroll modifiers as ScreenContentLambda calls them (sizes in dp as plain floats). */
object ModifierOps {
    @JvmStatic
    fun padding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** Padding on each side; a side whose bit is set in [defaults] (start 1, top 2, end 4, bottom 8) gets none. */
    @JvmStatic
    fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) 0.dp else start.dp,
            if (defaults and 2 != 0) 0.dp else top.dp,
            if (defaults and 4 != 0) 0.dp else end.dp,
            if (defaults and 8 != 0) 0.dp else bottom.dp,
        )

    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** The scroll state kept in the composer's slot table at this point (a remembered ScrollState at 0). */
    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState {
        var state = composer.rememberedValue()
        if (state === Composer.Empty) {
            state = ScrollState(0)
            composer.updateRememberedValue(state)
        }
        return state as ScrollState
    }

    /** A list's content padding: [bottom] dp below the last item (the space an overlay such as the mini player takes). */
    @JvmStatic
    fun paddingValues(top: Float, bottom: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): PaddingValues =
        PaddingValues(top = top.dp, bottom = bottom.dp)
}
