/*
 * Wraps Compose size modifiers as static Java calls: each appends one size step to the given
 * Modifier and returns the new chain, converting float arguments to dp.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers for the Java screens, with sizes in dp as plain floats. */
object SizeModifiers {
    /**
     * Built once when the object loads and shared by all callers; appending to it yields new
     * chains and leaves it unchanged.
     */
    @JvmField val fillMaxSize: Modifier = Modifier.fillMaxSize()
    /**
     * A fraction of 0.5f takes half the maximum width; fillWidth below gives the same result.
     */
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
