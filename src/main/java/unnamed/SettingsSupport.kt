/*
 * Compose helpers for Java callers. testTag exposes the Modifier extension as a plain function.
 * sliderItem fixes the lyrics offset range, step count and label format, then hands off to
 * valueSlider, which draws the formatted value above a Material slider.
 */
@file:JvmName("SettingsSupport")

package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag as composeTestTag
import androidx.compose.ui.unit.dp

/** Modifier.testTag for Java callers. */
fun testTag(modifier: Modifier, tag: String): Modifier = modifier.composeTestTag(tag)

/**
 * The notification lyrics offset slider: -3..3 seconds in 0.5 s steps, shown with its value;
 * a change calls [onValueChange].
 */
@Composable
fun sliderItem(value: Double, onValueChange: (Double) -> Unit, modifier: Modifier, enabled: Boolean) =
    valueSlider(value, -3.0, 3.0, 11, "%+.1f s", onValueChange, modifier, enabled)

/**
 * steps counts the stops between the two ends, so -3..3 with 11 steps gives 13 positions 0.5
 * apart.
 */
@Composable
internal fun valueSlider(
    value: Double,
    min: Double,
    max: Double,
    steps: Int,
    format: String,
    onValueChange: (Double) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
) {
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The label shows the value before clamping, formatted in the default locale, so %+.1f s
        // turns 1.5 into +1.5 s.
        Text(String.format(format, value))
        // A value outside the range is drawn at its nearest end, and each dragged Float is widened
        // back to Double for the callback.
        Slider(
            value = value.coerceIn(min, max).toFloat(),
            onValueChange = { onValueChange(it.toDouble()) },
            valueRange = min.toFloat()..max.toFloat(),
            steps = steps,
            enabled = enabled,
        )
    }
}
