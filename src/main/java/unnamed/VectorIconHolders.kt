package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

// Short names under which the first commit's Java builds its vector icons (the Material icon
// builders, inlined): each holder calls the real Compose vector API.

/**
 * ImageVector.Builder, with the builder's own default mask: bit 5 leaves the tint colour at its
 * default. The icons here all keep the default tint blend mode (the callers pass bit 6).
 */
class VectorIconBuilder(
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

    /** The finished icon. */
    fun b(): ImageVector = builder.build()

    companion object {
        /** Adds one filled path (Material's materialPath): [nodes] may hold PathNodes or the node holders below. */
        @JvmStatic
        fun a(builder: VectorIconBuilder, nodes: List<*>, fillType: Int, fill: SolidFill, fillAlpha: Float, strokeAlpha: Float) {
            builder.builder.addFilledPath(nodes, fillType, fill.brush, fillAlpha, strokeAlpha)
        }
    }
}

/** ImageVector.Builder as the first commit's icon builders start it: bit 5 of [mask] leaves the tint at its default. */
internal fun imageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Color,
    autoMirror: Boolean,
    mask: Int,
) = ImageVector.Builder(
    name = name,
    defaultWidth = defaultWidth.dp,
    defaultHeight = defaultHeight.dp,
    viewportWidth = viewportWidth,
    viewportHeight = viewportHeight,
    tintColor = if (mask and 0x20 != 0) Color.Unspecified else tintColor,
    autoMirror = autoMirror,
)

/** Adds one filled path (Material's materialPath): [nodes] may hold PathNodes or node holders. */
internal fun ImageVector.Builder.addFilledPath(nodes: List<*>, fillType: Int, fill: Brush, fillAlpha: Float, strokeAlpha: Float) {
    addPath(
        pathData = nodes.map {
            when (it) {
                is NodeHolder -> it.node()
                is PathStep -> it.node()
                else -> it as PathNode
            }
        },
        pathFillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
        fill = fill,
        fillAlpha = fillAlpha,
        strokeAlpha = strokeAlpha,
    )
}

/** A solid-colour brush for [VectorIconBuilder.a] (SolidColor of an ARGB colour value). */
class SolidFill(color: Long) {
    @JvmField
    val brush: Brush = SolidColor(Color(color.toULong()))
}

/** PathBuilder: [a] collects the nodes; the letters are its moveTo/lineTo/... calls. */
class PathNodeBuilder(@Suppress("UNUSED_PARAMETER") mask: Int) {
    @JvmField
    val a: MutableList<PathNode> = ArrayList(32)

    fun p(x: Float, y: Float) { a.add(PathNode.MoveTo(x, y)) }
    fun n(x: Float, y: Float) { a.add(PathNode.LineTo(x, y)) }
    fun o(dx: Float, dy: Float) { a.add(PathNode.RelativeLineTo(dx, dy)) }
    fun m(dx: Float) { a.add(PathNode.RelativeHorizontalTo(dx)) }
    fun u(dy: Float) { a.add(PathNode.RelativeVerticalTo(dy)) }
    fun t(y: Float) { a.add(PathNode.VerticalTo(y)) }
    fun j(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        a.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    }
    fun r(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        a.add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2))
    }
    fun h() { a.add(PathNode.Close) }
    fun i(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        a.add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))
    }
    fun l(x: Float) { a.add(PathNode.HorizontalTo(x)) }
    fun q(x1: Float, y1: Float, x2: Float, y2: Float) { a.add(PathNode.ReflectiveCurveTo(x1, y1, x2, y2)) }
}

/** A path node the Java builds by hand before handing the list to [VectorIconBuilder.a]. */
sealed class NodeHolder {
    abstract fun node(): PathNode
}

/** moveTo */
class MoveToNode(private val x: Float, private val y: Float) : NodeHolder() {
    override fun node() = PathNode.MoveTo(x, y)
}

/** curveToRelative */
class RelativeCurveNode(
    private val dx1: Float, private val dy1: Float,
    private val dx2: Float, private val dy2: Float,
    private val dx3: Float, private val dy3: Float,
) : NodeHolder() {
    override fun node() = PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3)
}

/** reflectiveCurveToRelative */
class RelativeReflectiveCurveNode(private val dx1: Float, private val dy1: Float, private val dx2: Float, private val dy2: Float) : NodeHolder() {
    override fun node() = PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2)
}

/** close */
object CloseNode {
    @JvmField
    val c: PathNode = PathNode.Close
}

/** The default path fill type (NonZero). */
object DefaultFillType {
    const val a: Int = 0
}

/**
 * A colour as one value (Compose's packed Color value [a]), as the now-playing screen keeps it in
 * state; [b] black, the Material icons' fill colour; [f] transparent; b(colour, alpha) the colour
 * with another alpha.
 */
data class mc0(@JvmField val a: Long) {
    companion object {
        @JvmField
        val b: Long = Color.Black.value.toLong()

        @JvmField
        val f: Long = NowPlayingUi.transparent

        @JvmStatic
        fun b(color: Long, alpha: Float): Long = NowPlayingUi.withAlpha(color, alpha)
    }
}

/** The cached two-tone home icon of the personalisation screen ([q]); I = rememberComposableLambda. */
object d52 {
    @JvmField
    var q: ImageVector? = null

    @JvmStatic
    fun I(key: Int, block: Any, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.internal.ComposableLambda =
        NowPlayingBridges.composableLambda(key, block, composer)
}

/** The list-style icon of the settings selector rows (Material's Outlined.List, built once). */
object ho5 {
    private var icon: ImageVector? = null

    /** Color(argb long), packed. */
    @JvmStatic fun c(argb: Long): Long = NowPlayingUi.argbColor(argb)

    /** Color(argb int), packed. */
    @JvmStatic fun b(argb: Int): Long = NowPlayingUi.intColor(argb)

    /** The packed colour's ARGB int. */
    @JvmStatic fun I(color: Long): Int = NowPlayingUi.toArgb(color)

    @JvmStatic
    fun v(): ImageVector = icon ?: VectorIconBuilder("Outlined.List", 24f, 24f, 24f, 24f, 0L, 0, false, 96).let { builder ->
        val path = PathNodeBuilder(1)
        path.p(3f, 13f); path.m(2f); path.u(-2f); path.n(3f, 11f); path.h()
        path.p(3f, 17f); path.m(2f); path.u(-2f); path.n(3f, 15f); path.h()
        path.p(3f, 9f); path.m(2f); path.n(5f, 7f); path.n(3f, 7f); path.h()
        path.p(7f, 13f); path.m(14f); path.u(-2f); path.n(7f, 11f); path.h()
        path.p(7f, 17f); path.m(14f); path.u(-2f); path.n(7f, 15f); path.h()
        path.p(7f, 7f); path.u(2f); path.m(14f); path.n(21f, 7f); path.h()
        VectorIconBuilder.a(builder, path.a, DefaultFillType.a, SolidFill(mc0.b), 1f, 1f)
        builder.b().also { icon = it }
    }
}
