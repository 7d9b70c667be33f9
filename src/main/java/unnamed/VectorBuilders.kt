package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

// The second set of names under which the first commit's Java builds vector icons
// (AudioSettingsContent): each calls the real Compose vector API. The icons they build are
// [Vector2]s, which the settings rows (SettingsItems) draw.

/** A built vector icon. */
class Vector2(@JvmField val image: ImageVector)

/** ImageVector.Builder; bit 5 of [mask] leaves the tint colour at its default. */
class VectorBuilder(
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
        imageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, Color(tintColor.toULong()), autoMirror, mask)

    fun build(): Vector2 = Vector2(builder.build())

    companion object {
        /** Adds one filled path; [nodes] may hold PathNodes or node holders. */
        @JvmStatic
        fun addPath(builder: VectorBuilder, nodes: List<*>, fillType: Int, fill: SolidBrush, fillAlpha: Float, strokeAlpha: Float) {
            builder.builder.addFilledPath(nodes, fillType, fill.brush, fillAlpha, strokeAlpha)
        }
    }
}

/** A solid-colour brush of an ARGB colour value. */
class SolidBrush(@JvmField val color: Long) {
    @JvmField
    val brush: Brush = SolidColor(Color(color.toULong()))
}

object VectorDefaults {
    /** NonZero. */
    const val defaultFillType: Int = 0

    /** SettingsPageContent's name for [defaultFillType]. */
    @JvmField
    val fillType: Int = 0
}

object ColorConstants {
    /** Black, the Material icons' fill colour. */
    @JvmField
    val fillColor: Long = Color.Black.value.toLong()
}

/** PathBuilder with the real method names; [nodes] collects the nodes. */
class PathBuilder(@Suppress("UNUSED_PARAMETER") mask: Int) {
    @JvmField
    val nodes: MutableList<PathNode> = ArrayList(32)

    fun close() { nodes.add(PathNode.Close) }
    fun moveTo(x: Float, y: Float) { nodes.add(PathNode.MoveTo(x, y)) }
    fun lineTo(x: Float, y: Float) { nodes.add(PathNode.LineTo(x, y)) }
    fun lineToRelative(dx: Float, dy: Float) { nodes.add(PathNode.RelativeLineTo(dx, dy)) }
    fun horizontalLineTo(x: Float) { nodes.add(PathNode.HorizontalTo(x)) }
    fun horizontalLineToRelative(dx: Float) { nodes.add(PathNode.RelativeHorizontalTo(dx)) }
    fun verticalLineTo(y: Float) { nodes.add(PathNode.VerticalTo(y)) }
    fun verticalLineToRelative(dy: Float) { nodes.add(PathNode.RelativeVerticalTo(dy)) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        nodes.add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))
    }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        nodes.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    }
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        nodes.add(PathNode.ReflectiveCurveTo(x1, y1, x2, y2))
    }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        nodes.add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2))
    }
}

object PathBuilders {
    /** A new path starting with a moveTo([x], [y]). */
    @JvmStatic
    fun startAt(x: Float, y: Float): PathBuilder = PathBuilder(1).apply { moveTo(x, y) }
}

class PathMoveTo(private val x: Float, private val y: Float) : NodeHolder() {
    override fun node() = PathNode.MoveTo(x, y)
}

class PathRelativeMoveTo(private val dx: Float, private val dy: Float) : NodeHolder() {
    override fun node() = PathNode.RelativeMoveTo(dx, dy)
}

class PathRelativeVerticalTo(private val dy: Float) : NodeHolder() {
    override fun node() = PathNode.RelativeVerticalTo(dy)
}

class PathRelativeHorizontalTo(private val dx: Float) : NodeHolder() {
    override fun node() = PathNode.RelativeHorizontalTo(dx)
}

class PathRelativeCurveTo(
    private val dx1: Float, private val dy1: Float,
    private val dx2: Float, private val dy2: Float,
    private val dx3: Float, private val dy3: Float,
) : NodeHolder() {
    override fun node() = PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3)
}

class PathRelativeArcTo(
    private val horizontalRadius: Float,
    private val verticalRadius: Float,
    private val theta: Float,
    private val isMoreThanHalf: Boolean,
    private val isPositiveArc: Boolean,
    private val dx: Float,
    private val dy: Float,
) : NodeHolder() {
    override fun node() = PathNode.RelativeArcTo(horizontalRadius, verticalRadius, theta, isMoreThanHalf, isPositiveArc, dx, dy)
}

object PathClose : NodeHolder() {
    override fun node() = PathNode.Close
}
