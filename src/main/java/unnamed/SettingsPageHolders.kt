package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.HighQuality
import androidx.compose.material.icons.outlined.Public
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The holders under the names SettingsPageContent (about, membership, server detail, playback
// settings rows, action sheet, search field, dropdown, scan card) calls; each calls the real
// Compose API. Sizes arrive as plain floats (dp) and colours as ARGB longs (Color.value).

internal fun colorOf(value: Long): Color = if (value == 0L) Color.Unspecified else Color(value.toULong())

object Strings {
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}

/** Alignments by the names SettingsPageContent reads. */
object Alignments {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val end: Alignment.Horizontal = Alignment.End
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val center: Alignment = Alignment.Center
}

object Preconditions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val rectangle: Shape = RectangleShape

    /** The roaming row's icon (Material's Outlined.Public, a globe). */
    @JvmStatic
    fun roamingIcon(): ImageVector = Icons.Outlined.Public
}

/** Arrangement.spacedBy([space] dp); the merged alignment lambda of the first commit is not needed. */
class WeightedRow(space: Float, @Suppress("UNUSED_PARAMETER") rtlMirror: Boolean, @Suppress("UNUSED_PARAMETER") alignment: Any?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/** A column weight modifier (a Spacer given it takes the column's leftover height). */
class LayoutWeight(weight: Float, fill: Boolean) : Modifier by ComposeCalls.columnWeight(weight, fill)

object Sizing {
    @JvmField val fillSize: Modifier = Modifier.fillMaxSize()
}

object LayoutUtils {
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(start, top, end, bottom); [mask] marks the sides left at 0. */
    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, @Suppress("UNUSED_PARAMETER") mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic fun paddingValues(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    @JvmStatic fun insetsPadding(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)

    @JvmStatic fun safeInsets(composer: Composer): WindowInsets = ComposeCalls.safeDrawing(composer)
}

object ColorUtils {
    @JvmField val black: Long = Color.Black.value.toLong()

    @JvmStatic
    fun copyWithAlpha(color: Long, alpha: Float): Long = colorOf(color).copy(alpha = alpha).value.toLong()

    /** The same colour with [alpha] (the track rows' tints). */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = copyWithAlpha(color, alpha)

    @JvmField val transparent: Long = Color.Transparent.value.toLong()

    /** The dimming scrim under the playing indicator on a row's artwork (used at 40 %). */
    @JvmField val baseColor: Long = black

    /** A starred track's heart: Material red 600. */
    @JvmField val highlightColor: Long = Color(0xFFE53935).value.toLong()
}

object ModifierExtras {
    /** The two-tone play-circle icon of the auto-play row, built by its first user. */
    @JvmField var playCircle: ImageVector? = null

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(colorOf(color), shape)
}

object SolidColors {
    /** A solid brush of an ARGB colour value (Java can't call SolidColor's value-class constructor). */
    @JvmStatic
    fun of(color: Long): SolidColor = SolidColor(colorOf(color))
}

object ShieldIconCache {
    @JvmField var shield: ImageVector? = null
}

object WavesIconCache {
    @JvmField var waves: ImageVector? = null
}

object ClipHelpers {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

object CornerShapes {
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object ContentScales {
    @JvmField val crop: ContentScale = ContentScale.Crop
}

object ButtonStyles {
    @JvmField val shape: Shape = RoundedCornerShape(50)

    /** ButtonDefaults.buttonColors with the given container and content colours (0 = default). */
    @JvmStatic
    @Composable
    fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
        ButtonDefaults.buttonColors(
            containerColor = colorOf(container),
            contentColor = colorOf(content),
            disabledContainerColor = colorOf(disabledContainer),
            disabledContentColor = colorOf(disabledContent),
        )
}

object NodeHelpers {
    /** Closes the open layout nodes, innermost first. */
    @JvmStatic
    fun endNodes(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        if (first) composer.endNode()
        if (second) composer.endNode()
        if (third) composer.endNode()
    }
}

/** The theme values SettingsPageContent reads (MaterialTheme's colours and text styles). */
class ThemeSnapshot(@JvmField val typography: ThemeTypography, @JvmField val colors: ThemeColors)

class ThemeTypography(
    @JvmField val titleStyle: TextStyle,
    @JvmField val headlineStyle: TextStyle,
    @JvmField val bodyStyle: TextStyle,
    @JvmField val labelStyle: TextStyle,
)

class ThemeColors(
    @JvmField val primary: Long,
    @JvmField val error: Long,
    @JvmField val errorContainer: Long,
    @JvmField val secondaryText: Long,
)

object ThemeSnapshots {
    @JvmStatic
    @Composable
    fun current(): ThemeSnapshot {
        val scheme = MaterialTheme.colorScheme
        val type = MaterialTheme.typography
        return ThemeSnapshot(
            ThemeTypography(type.titleMedium, type.headlineSmall, type.bodyLarge, type.labelMedium),
            ThemeColors(
                scheme.primary.value.toLong(),
                scheme.error.value.toLong(),
                scheme.errorContainer.value.toLong(),
                scheme.onSurfaceVariant.value.toLong(),
            ),
        )
    }
}

object Text {
    /** Material3 Text: hands on to [TextKt.Text], which reads the call's mask of defaults. */
    @JvmStatic
    fun label(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextKt.Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}

object Progress {
    @JvmStatic
    @Composable
    fun indicator(
        modifier: Modifier? = null,
        color: Long = 0L,
        strokeWidth: Float = 4f,
        trackColor: Long = 0L,
        @Suppress("UNUSED_PARAMETER") strokeCap: Int = 0,
        @Suppress("UNUSED_PARAMETER") gapSize: Float = 0f,
    ) {
        CircularProgressIndicator(
            modifier ?: Modifier,
            color = if (color == 0L) MaterialTheme.colorScheme.primary else colorOf(color),
            strokeWidth = strokeWidth.dp,
            trackColor = colorOf(trackColor),
        )
    }
}

object TextSection {
    @JvmStatic
    @Composable
    fun image(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier? = null,
        alignment: Alignment? = null,
        contentScale: ContentScale? = null,
        alpha: Float = 1f,
        colorFilter: ColorFilter? = null,
    ) {
        Image(
            painter,
            contentDescription,
            modifier ?: Modifier,
            alignment ?: Alignment.Center,
            contentScale ?: ContentScale.Fit,
            if (alpha == 0f) 1f else alpha,
            colorFilter,
        )
    }
}

/** ImageVector.Builder as SettingsPageContent builds its two-tone icons. */
class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    @Suppress("UNUSED_PARAMETER") tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    private val builder =
        imageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, colorOf(tintColor), autoMirror, mask)

    fun build(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<*>, fillType: Int, fill: SolidColor, fillAlpha: Float, strokeAlpha: Float) {
            builder.builder.addFilledPath(nodes, fillType, fill, fillAlpha, strokeAlpha)
        }
    }
}

/** A path node SettingsPageContent adds by its own name. */
abstract class PathStep {
    abstract fun node(): PathNode
}

class PathLineTo(private val x: Float, private val y: Float) : PathStep() {
    override fun node() = PathNode.LineTo(x, y)
}

class PathRelativeLineTo(private val dx: Float, private val dy: Float) : PathStep() {
    override fun node() = PathNode.RelativeLineTo(dx, dy)
}

object PathSegment {
    @JvmField val close: NodeHolder = PathClose
}

object ListFactory {
    /** Material's Outlined.Description. */
    @JvmStatic
    fun licensesIcon(): ImageVector = Icons.Outlined.Description

    @JvmStatic
    fun replayGainIcon(): ImageVector = CommonUtils.getReplayGainIcon().image
}

object QualityIcons {
    /** Material's Outlined.HighQuality. */
    @JvmStatic
    fun audioQuality(): ImageVector = Icons.Outlined.HighQuality
}

/** Whether the roaming switch may be changed (member-only), and its dimmed look when not. */
class RoamingAvailability(@JvmField val available: Boolean) {
    fun modifier(): Modifier = if (available) Modifier else Modifier.then(AudioOptions(false).modifier())
}

/** Opens or closes the restore menu of the membership page. */
class MenuExpandAction(private val state: MutableState<Boolean>, private val expanded: Boolean) : () -> Unit {
    override fun invoke() {
        state.value = expanded
    }
}

/** Closes the dropdown, then reports the chosen entry (SettingsPageContent kind 5). */
class SelectAction(
    private val onSelect: (Any?) -> Any?,
    private val entry: Any?,
    private val expanded: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        onSelect(entry)
    }
}

/** The icon a dropdown entry shows (SettingsPageContent kind 5). */
fun interface LabelSource {
    fun icon(entry: Any?): ImageVector?
}

/** The scan card's state: a library scan running, and whether scans start by themselves. */
class ScanState(@JvmField val scanning: Boolean, @JvmField val autoScan: Boolean)

/** Calls [onChanged] with the server id (the scan card's "scan now"). */
class ApplyValueAction(private val onChanged: (Any?) -> Any?, private val value: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        onChanged(value)
    }
}
