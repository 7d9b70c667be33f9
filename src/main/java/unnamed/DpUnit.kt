package unnamed

import androidx.compose.ui.unit.Dp

/** Java's view of Compose's [Dp] value class (a raw float there): equality and its text. */
object DpUnit {
    @JvmStatic
    fun areEqual(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    @JvmStatic
    fun format(value: Float): String = Dp(value).toString()
}
