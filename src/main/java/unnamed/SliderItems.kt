@file:JvmName("SliderItems")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The ReplayGain pre-amplification slider: -15..15 dB in 1 dB steps. */
@Composable
fun doubleSliderItem(value: Double, onValueChange: (Double) -> Unit, modifier: Modifier, enabled: Boolean) =
    valueSlider(value, -15.0, 15.0, 29, "%+.0f dB", onValueChange, modifier, enabled)
