package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/** Provides the app theme to [content]: Material's theme, and the same values as the app's theme holder. */
object ThemeHost {
    /**
     * [MaterialTheme] with [colorScheme], [shapes] and [typography], with the same values provided
     * as [oo2.a], which the Java screens read.
     */
    @JvmStatic
    @Composable
    fun provideTheme(
        colorScheme: ColorScheme,
        shapes: Shapes = MaterialTheme.shapes,
        typography: Typography = MaterialTheme.typography,
        content: @Composable () -> Unit,
    ) {
        MaterialTheme(colorScheme = colorScheme, shapes = shapes, typography = typography) {
            CompositionLocalProvider(oo2.a provides mo2(colorScheme, typography, shapes), content = content)
        }
    }
}
