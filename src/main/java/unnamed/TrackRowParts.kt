package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

// The app pieces the first commit's track row (TrackRowKt: TrackRow, SongRow, QualityTag,
// TrackBadge) uses: its option and badge types, its modifiers and small composables, and the
// restart lambdas that recompose each of its functions.

/**
 * How the row's number badge shows a track number: [AUTOMATIC] the bare number on disc 1 and
 * "disc-number" on later discs; [DISC_AND_TRACK] always "disc-number".
 */
enum class NumberDisplayMode { AUTOMATIC, DISC_AND_TRACK }

/** What a number badge shows: the track number from the metadata, a list position, or no number. */
enum class BadgeKind { METADATA, LIST_INDEX, MISSING }

data class BadgeData(@JvmField val text: String, @JvmField val kind: BadgeKind)

/** Modifier.border(width dp, brush, shape). */
class Border(width: Float, brush: Brush, shape: Shape) : Modifier by Modifier.border(width.dp, brush, shape)

/** The number badge's semantics: [description] is what is spoken for it. */
class SemanticsBlock(private val description: String, @Suppress("UNUSED_PARAMETER") kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
    }
}

object ColorValues {
    /** The packed colour value (Color.value) of an ARGB colour. */
    @JvmStatic
    fun of(argb: Long): Long = NowPlayingUi.argbColor(argb)
}

object FontFamilies {
    /** The number badges' font: monospaced, so the numbers line up. */
    @JvmField
    val badgeFont: FontFamily = FontFamily.Monospace
}

/** Material3's Icon for the Java screens, the tint as a packed colour (default: the content colour). */
object IconKt {
    @JvmStatic
    @Composable
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = LocalContentColor.current.value.toLong()) {
        androidx.compose.material3.Icon(painter, contentDescription, modifier, colorOf(tint))
    }
}

/** The "now playing" mark shown in place of a row's artwork or number: three level bars. */
object PlayingIndicator {
    @JvmStatic
    @Composable
    fun draw(modifier: Modifier, color: Long) {
        val barColor = if (color == 0L) MaterialTheme.colorScheme.primary else colorOf(color)
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.Bottom) {
            for (level in floatArrayOf(0.5f, 1f, 0.7f)) {
                Box(Modifier.width(3.dp).fillMaxHeight(level).background(barColor))
            }
        }
    }
}

/** The row's more button content: the vertical ellipsis in [tint], spoken as 更多. */
class MoreIconContent(private val tint: Long) : (Composer, Int) -> Unit {
    private val body = composable0 { Text("⋮", Modifier.semantics { contentDescription = "更多" }, color = colorOf(tint)) }
    override fun invoke(composer: Composer, changed: Int) = body(composer, changed)
}

// Restart lambdas: recompose the same TrackRowKt function with the same arguments.

class TrackRowRecomposer(
    private val track: MediaTrack,
    private val onClick: Function0<*>,
    private val modifier: Modifier?,
    private val showArtwork: Boolean,
    private val showNumber: Boolean,
    private val showArtist: Boolean,
    private val showAlbum: Boolean,
    private val numberMode: NumberDisplayMode?,
    private val showFavorite: Boolean,
    private val onMoreClick: Function0<*>?,
    private val isCurrent: Boolean,
    private val isPlaying: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = TrackRowKt.TrackRow(
        track, onClick, modifier, showArtwork, showNumber, showArtist, showAlbum, numberMode, showFavorite, onMoreClick,
        isCurrent, isPlaying, composer, flags(changed), ComposeHelpers.updateChangedFlags(changed1), defaults,
    )
}

class SongRowRecomposer(private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int, private val track: MediaTrack) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = TrackRowKt.SongRow(track, composer, flags(changed))
}

class QualityTagRecomposer(
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val text: String,
    private val highlighted: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = TrackRowKt.QualityTag(text, highlighted, composer, flags(changed))
}

class TrackBadgeRecomposer(private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int, private val badgeData: BadgeData) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = TrackRowKt.TrackBadge(badgeData, composer, flags(changed))
}
