package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography

/**
 * The app theme's values as one holder, read through [oo2.a]: the color scheme ([a]), the type
 * scale ([b]) and the shapes ([c]). The color getters hand Java the packed color bits, since the
 * scheme's own getters take mangled names.
 */
class mo2(@JvmField val a: ColorScheme, @JvmField val b: Typography, @JvmField val c: Shapes) {
    fun primary(): Long = a.primary.value.toLong()
    fun onSurface(): Long = a.onSurface.value.toLong()
    fun surfaceVariant(): Long = a.surfaceVariant.value.toLong()
    fun onSurfaceVariant(): Long = a.onSurfaceVariant.value.toLong()
    fun error(): Long = a.error.value.toLong()
    fun scrim(): Long = a.scrim.value.toLong()
}
