package unnamed

import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local holding the app theme ([mo2]); Material's defaults until a theme provides it. */
object oo2 {
    @JvmField
    val a: ProvidableCompositionLocal<mo2> = staticCompositionLocalOf { mo2(lightColorScheme(), Typography(), Shapes()) }
}
