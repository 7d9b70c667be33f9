@file:JvmName("TextComposables")

package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * A line of text in one of the theme's text styles, for the Java screens (material3's Text takes
 * colors and sizes as inline classes, so Java can't call it).
 */
@Composable
fun StyledText(text: String, modifier: Modifier, style: TextStyle) {
    Text(text = text, modifier = modifier, style = style)
}
