/*
 * Turns 48 packed colors and two bit masks from Java into a Material ColorScheme. light and dark
 * differ only in the base scheme they start from and the builder they end with. Both copy the
 * colors into an array and let Picker decide, slot by slot, between the given color and the
 * base's. The resolved list goes back positionally into lightColorScheme or darkColorScheme, so
 * list index, bit index and parameter position must all agree.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Material color schemes for the Java theme (MaterialThemeDefaults), which can't call
 * lightColorScheme/darkColorScheme (their names are mangled). The 48 colors come in the order of
 * those functions' parameters, as packed colors (ColorKt.Color); [defaults0] and [defaults1] mark,
 * bit by bit (parameters 0-31, then 32-47), the colors left at Material's own default.
 */
object ColorSchemes {
    /**
     * Slots whose default bit is set take lightColorScheme()'s values; the caller still passes a
     * Long for each of them, and that Long is then ignored.
     */
    @JvmStatic
    fun light(
        c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long,
        c10: Long, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long, c18: Long, c19: Long,
        c20: Long, c21: Long, c22: Long, c23: Long, c24: Long, c25: Long, c26: Long, c27: Long, c28: Long, c29: Long,
        c30: Long, c31: Long, c32: Long, c33: Long, c34: Long, c35: Long, c36: Long, c37: Long, c38: Long, c39: Long,
        c40: Long, c41: Long, c42: Long, c43: Long, c44: Long, c45: Long, c46: Long, c47: Long,
        defaults0: Int, defaults1: Int,
    ): ColorScheme = Picker(
        longArrayOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23,
            c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, c36, c37, c38, c39, c40, c41, c42, c43, c44, c45, c46, c47),
        defaults0, defaults1, lightColorScheme(),
    ).scheme(dark = false)

    /**
     * Same as light, but defaulted slots come from darkColorScheme() and the result is built by
     * darkColorScheme.
     */
    @JvmStatic
    fun dark(
        c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long,
        c10: Long, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long, c18: Long, c19: Long,
        c20: Long, c21: Long, c22: Long, c23: Long, c24: Long, c25: Long, c26: Long, c27: Long, c28: Long, c29: Long,
        c30: Long, c31: Long, c32: Long, c33: Long, c34: Long, c35: Long, c36: Long, c37: Long, c38: Long, c39: Long,
        c40: Long, c41: Long, c42: Long, c43: Long, c44: Long, c45: Long, c46: Long, c47: Long,
        defaults0: Int, defaults1: Int,
    ): ColorScheme = Picker(
        longArrayOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23,
            c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, c36, c37, c38, c39, c40, c41, c42, c43, c44, c45, c46, c47),
        defaults0, defaults1, darkColorScheme(),
    ).scheme(dark = true)

    /** Picks each color: the given one, or the default scheme's ([base]) when its bit is set. */
    private class Picker(val colors: LongArray, val defaults0: Int, val defaults1: Int, val base: ColorScheme) {
        // A clear bit means the caller gave the color. Example: i = 34 reads bit 2 of defaults1,
        // so defaults1 = 4 makes slot 34 fall back to the base; with both masks 0, every slot uses
        // the given colors.
        fun given(i: Int): Boolean =
            if (i < 32) (defaults0 ushr i) and 1 == 0 else (defaults1 ushr (i - 32)) and 1 == 0

        // toULong keeps the Long's bits unchanged, so the packed value from ColorKt.Color becomes
        // the same Color again.
        fun c(i: Int, default: Color): Color = if (given(i)) Color(colors[i].toULong()) else default

        fun scheme(dark: Boolean): ColorScheme {
            val b = base
            // Resolved before the list so that slot 19 can fall back to it. Example: with primary
            // given as red and bit 19 set, the tint is red, not the base scheme's primary.
            val primary = c(0, b.primary)
            // Built in the builders' parameter order, with entry i decided by bit i. Every entry
            // is a Color, so moving one entry silently swaps two roles instead of failing to
            // compile.
            val args = listOf(
                primary, c(1, b.onPrimary), c(2, b.primaryContainer), c(3, b.onPrimaryContainer), c(4, b.inversePrimary),
                c(5, b.secondary), c(6, b.onSecondary), c(7, b.secondaryContainer), c(8, b.onSecondaryContainer),
                c(9, b.tertiary), c(10, b.onTertiary), c(11, b.tertiaryContainer), c(12, b.onTertiaryContainer),
                c(13, b.background), c(14, b.onBackground), c(15, b.surface), c(16, b.onSurface),
                c(17, b.surfaceVariant), c(18, b.onSurfaceVariant),
                // Material's default tint is the scheme's primary color.
                c(19, primary),
                c(20, b.inverseSurface), c(21, b.inverseOnSurface), c(22, b.error), c(23, b.onError),
                c(24, b.errorContainer), c(25, b.onErrorContainer), c(26, b.outline), c(27, b.outlineVariant),
                c(28, b.scrim), c(29, b.surfaceBright), c(30, b.surfaceContainer), c(31, b.surfaceContainerHigh),
                c(32, b.surfaceContainerHighest), c(33, b.surfaceContainerLow), c(34, b.surfaceContainerLowest),
                c(35, b.surfaceDim), c(36, b.primaryFixed), c(37, b.primaryFixedDim), c(38, b.onPrimaryFixed),
                c(39, b.onPrimaryFixedVariant), c(40, b.secondaryFixed), c(41, b.secondaryFixedDim),
                c(42, b.onSecondaryFixed), c(43, b.onSecondaryFixedVariant), c(44, b.tertiaryFixed),
                c(45, b.tertiaryFixedDim), c(46, b.onTertiaryFixed), c(47, b.onTertiaryFixedVariant),
            )
            val a = args
            // dark picks only the builder; the defaults for unset slots were already fixed by base
            // when this Picker was made.
            return if (dark) {
                darkColorScheme(
                    a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9],
                    a[10], a[11], a[12], a[13], a[14], a[15], a[16], a[17], a[18], a[19],
                    a[20], a[21], a[22], a[23], a[24], a[25], a[26], a[27], a[28], a[29],
                    a[30], a[31], a[32], a[33], a[34], a[35], a[36], a[37], a[38], a[39],
                    a[40], a[41], a[42], a[43], a[44], a[45], a[46], a[47],
                )
            } else {
                lightColorScheme(
                    a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9],
                    a[10], a[11], a[12], a[13], a[14], a[15], a[16], a[17], a[18], a[19],
                    a[20], a[21], a[22], a[23], a[24], a[25], a[26], a[27], a[28], a[29],
                    a[30], a[31], a[32], a[33], a[34], a[35], a[36], a[37], a[38], a[39],
                    a[40], a[41], a[42], a[43], a[44], a[45], a[46], a[47],
                )
            }
        }
    }
}
