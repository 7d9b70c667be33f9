package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Theme values for the Java theme (MaterialThemeDefaults), with sizes as plain floats. */
object ThemeValues {
    /**
     * A style of the type scale: [fontSizeSp] on a [lineHeightSp] line, in [fontWeight], with
     * [letterSpacingSp] of tracking (0 for the font's own).
     */
    @JvmStatic
    fun textStyle(fontSizeSp: Float, fontWeight: FontWeight, letterSpacingSp: Float, lineHeightSp: Float): TextStyle =
        TextStyle(
            fontSize = fontSizeSp.sp,
            fontWeight = fontWeight,
            letterSpacing = if (letterSpacingSp == 0f) TextUnit.Unspecified else letterSpacingSp.sp,
            lineHeight = lineHeightSp.sp,
        )

    /** A shape with all four corners rounded by [radiusDp]. */
    @JvmStatic
    fun roundedCorners(radiusDp: Float): RoundedCornerShape = RoundedCornerShape(radiusDp.dp)
}
