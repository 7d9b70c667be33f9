package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

// Icon caches and defaults of the audio settings sections (AudioSettingsContent).

object CoroutineUtils {
    /** The two-tone notifications icon, built by its first user. */
    @JvmField
    var notificationsIcon: Vector2? = null
}

object BrightnessIcons {
    /** The two-tone brightness icon of the theme row, built by its first user. */
    @JvmField
    var brightnessMedium: Vector2? = null
}

object UiDefaults {
    /** The two-tone colour-lens icon of the accent row, built by its first user. */
    @JvmField
    var colorLens: Vector2? = null

    /** A column's default arrangement and alignment (top, start). */
    @JvmField
    val defaultLeft: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val defaultRight: Alignment.Horizontal = Alignment.Start
}

object CommonUtils {
    private var replayGain: Vector2? = null

    /** The ReplayGain row's icon (Material's Outlined.GraphicEq). */
    @JvmStatic
    fun getReplayGainIcon(): Vector2 = replayGain ?: VectorBuilder("Outlined.GraphicEq", 24f, 24f, 24f, 24f, 0L, 0, false, 96).let {
        val path = PathBuilders.startAt(7f, 18f)
        path.horizontalLineToRelative(2f); path.verticalLineTo(6f); path.horizontalLineTo(7f); path.close()
        path.moveTo(11f, 22f); path.horizontalLineToRelative(2f); path.verticalLineTo(2f); path.horizontalLineToRelative(-2f); path.close()
        path.moveTo(3f, 14f); path.horizontalLineToRelative(2f); path.verticalLineToRelative(-4f); path.horizontalLineTo(3f); path.close()
        path.moveTo(15f, 18f); path.horizontalLineToRelative(2f); path.verticalLineTo(6f); path.horizontalLineToRelative(-2f); path.close()
        path.moveTo(19f, 10f); path.verticalLineToRelative(4f); path.horizontalLineToRelative(2f); path.verticalLineToRelative(-4f); path.close()
        VectorBuilder.addPath(it, path.nodes, VectorDefaults.defaultFillType, SolidBrush(ColorConstants.fillColor), 1f, 1f)
        it.build().also { icon -> replayGain = icon }
    }
}

object ReplayGainIcons {
    private var mode: Vector2? = null

    /** The ReplayGain mode row's icon (Material's Outlined.Album, simplified). */
    @JvmStatic
    fun getModeIcon(): Vector2 = mode ?: VectorBuilder("Outlined.Album", 24f, 24f, 24f, 24f, 0L, 0, false, 96).let {
        val nodes = listOf(
            PathMoveTo(12f, 2f), PathRelativeMoveTo(-10f, 10f),
            PathRelativeArcTo(10f, 10f, 0f, true, true, 20f, 0f),
            PathRelativeArcTo(10f, 10f, 0f, true, true, -20f, 0f), PathClose,
            PathMoveTo(12f, 9.5f), PathRelativeMoveTo(-2.5f, 2.5f),
            PathRelativeArcTo(2.5f, 2.5f, 0f, true, false, 5f, 0f),
            PathRelativeArcTo(2.5f, 2.5f, 0f, true, false, -5f, 0f), PathClose,
        )
        VectorBuilder.addPath(it, nodes, 1, SolidBrush(ColorConstants.fillColor), 1f, 1f)
        it.build().also { icon -> mode = icon }
    }
}

/**
 * What the member-only rows of the audio settings may do: [enabled] when the user has a
 * membership (paid or trial); otherwise the rows are shown dimmed and ignore input.
 */
class AudioOptions(@JvmField val enabled: Boolean) {
    fun modifier(): Modifier = if (enabled) Modifier else Modifier.alpha(0.5f)
}
