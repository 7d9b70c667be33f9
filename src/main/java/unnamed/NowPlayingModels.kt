@file:Suppress("ClassName")

package unnamed

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.palette.graphics.Palette
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What the now-playing screen shows of the player state (NowPlayingHost builds it from
 * PlaybackQueueViewModel.uiState): the track ([f] id, [g] title, [d] artist, [c] album, [e]
 * favourite, [b] artwork url, [o] whether the artwork is the track's own, [h] artwork key, [k] song
 * key), the play mode [g], loop [h], the lyrics [i] and whether they follow the position [j], and
 * the sleep timer ([k] running, [l] seconds left, [m] preset minutes, [n] what happens when it ends,
 * [o] its phase, [p] stop after the current track, [q] whether that choice is offered).
 */
class NowPlayingState(
    private val trackId: String,
    private val title: String,
    private val artist: String,
    private val album: String,
    private val favorite: Boolean,
    private val artworkUrl: String?,
    private val ownArtwork: Boolean,
    private val songId: String?,
    @JvmField val g: PlaybackMode2,
    @JvmField val h: Boolean,
    @JvmField val i: wm5,
    @JvmField val j: Boolean,
    @JvmField val k: Boolean,
    @JvmField val l: Long,
    @JvmField val m: Int,
    @JvmField val n: SleepTimerExpiry,
    @JvmField val o: SleepTimerPhase2,
    @JvmField val p: Boolean,
    @JvmField val q: Boolean,
) {
    fun b(): String? = artworkUrl

    fun c(): String = album

    fun d(): String = artist

    fun e(): Boolean = favorite

    fun f(): String = trackId

    fun g(): String = title

    fun h(): String = trackId

    fun k(): String? = songId

    fun o(): Boolean = ownArtwork
}

/** The track row's actions: [a] favourite, [b] more, [c] title, [d] artist, [e] album. */
class TrackRowActions(
    @JvmField val a: () -> Unit,
    @JvmField val b: () -> Unit,
    @JvmField val c: () -> Unit,
    @JvmField val d: () -> Unit,
    @JvmField val e: () -> Unit,
)

/**
 * The transport actions: [a] collapse the screen, [b] play/pause, [c] previous, [d] next, [e] seek
 * to a position (ms), [f] next play mode, [g] loop on/off, [h] open the queue.
 */
class TransportActions(
    @JvmField val a: () -> Unit,
    @JvmField val b: () -> Unit,
    @JvmField val c: () -> Unit,
    @JvmField val d: () -> Unit,
    @JvmField val e: (Long) -> Unit,
    @JvmField val f: () -> Unit,
    @JvmField val g: (Boolean) -> Unit,
    @JvmField val h: () -> Unit,
)

/** The lyrics actions: [a] retry, [b] seek to a position (ms), [c] a line tapped, [d] the user scrolled. */
class LyricsActions(
    @JvmField val a: () -> Unit,
    @JvmField val b: (Long) -> Unit,
    @JvmField val c: (Any?) -> Unit,
    @JvmField val d: () -> Unit,
)

/** The sleep timer actions: [a] start (minutes), [b] stop after the current track on/off, [c] cancel. */
class SleepTimerActions(
    @JvmField val a: (Int) -> Unit,
    @JvmField val b: (Boolean) -> Unit,
    @JvmField val c: () -> Unit,
)

/** The portrait layout's page: [a] 0 artwork, 1 lyrics; [b] turns to a page. */
class PortraitPage(@JvmField val a: Int, @JvmField val b: (Int) -> Unit)

/**
 * The collapse gesture: [a] collapses the screen, [b] follows a vertical drag (px), [c] gets the
 * velocity when the drag stops.
 */
class CollapseGesture(
    @JvmField val a: () -> Unit,
    @JvmField val b: (Float) -> Unit,
    @JvmField val c: (Float) -> Unit,
)

/** The window's layout class [a] (0 portrait, else side by side). */
class WindowLayoutClass(@JvmField val a: Int)

/** The width classes that count as wide. */
object WideWidthClasses {
    @JvmField val b: Set<Int> = setOf(1, 2)
}

/** The seek bar's position [a] and duration [b] (ms). */
data class SeekProgress(@JvmField val a: Long, @JvmField val b: Long?)

/** The background gradient's top [a] and bottom [b] colours. */
data class BackgroundGradient(@JvmField val a: Long, @JvmField val b: Long)

/** The colours the screen reads of the theme's colour scheme: [a] primary, [n] background, [r] surface variant, [s] on surface variant. */
data class wc0(@JvmField val a: Long, @JvmField val n: Long, @JvmField val r: Long, @JvmField val s: Long) {
    constructor(scheme: ColorScheme) : this(
        NowPlayingUi.packed(scheme.primary),
        NowPlayingUi.packed(scheme.background),
        NowPlayingUi.packed(scheme.surfaceVariant),
        NowPlayingUi.packed(scheme.onSurfaceVariant),
    )
}

/** The text styles the screen reads of the theme: [e] headline (title), [h] title medium (artist), [o] label small (times). */
class NowPlayingTypography(typography: Typography) {
    @JvmField val e: TextStyle = typography.headlineSmall
    @JvmField val h: TextStyle = typography.titleMedium
    @JvmField val o: TextStyle = typography.labelSmall
}

/** The lyrics panel's state. */
sealed class wm5 {
    companion object {
        /** LaunchedEffect(key1, key2, block). */
        @JvmStatic fun d(key1: Any?, key2: Any?, block: Any, composer: Composer) {
            NowPlayingBridges.effect(key1, key2, block, composer)
        }

        /** The panel state for the lyrics the player state holds. */
        @JvmStatic fun of(status: TrackStatus?, trackId: String?): wm5 {
            if (trackId == null) return LyricsNoTrack.INSTANCE
            if (status == null || status.trackId != trackId || status.isLoading) return LyricsLoading.INSTANCE
            val error = status.error
            if (error != null) return LyricsFailed(error)
            val lyrics = status.lyrics
            if (lyrics == null || lyrics.lines.isEmpty()) return cl2.INSTANCE
            val lines = LyricsLineSet(ArrayList(lyrics.lines), lyrics.sourceId, lyrics.offsetMs)
            return if (lyrics.isSynced) LyricsSynced(lines) else LyricsPlain(lines)
        }
    }
}

/** No track plays. */
class LyricsNoTrack private constructor() : wm5() {
    companion object {
        @JvmField val INSTANCE = LyricsNoTrack()
    }
}

/** The lyrics are loading. */
class LyricsLoading private constructor() : wm5() {
    companion object {
        @JvmField val INSTANCE = LyricsLoading()
    }
}

/** Loading the lyrics failed with message [c0]. */
data class LyricsFailed(@JvmField val c0: String) : wm5()

/** The track has no lyrics. */
class cl2 private constructor() : wm5() {
    companion object {
        @JvmField val INSTANCE = cl2()
    }
}

/** Lyrics without timing. */
data class LyricsPlain(@JvmField val c0: LyricsLineSet) : wm5()

/** Synced lyrics. */
data class LyricsSynced(@JvmField val c0: LyricsLineSet) : wm5()

/** Lyrics lines [a] from source [b], shown [c] ms early. */
data class LyricsLineSet(@JvmField val a: ArrayList<LyricsLine>, @JvmField val b: String, @JvmField val c: Long)

/**
 * Loads a track's artwork for the screen (the music server's cover URL, over the loopback), the
 * last one kept.
 */
class ArtworkLoader {
    private var lastUrl: String? = null
    private var last: Drawable? = null

    suspend fun load(url: String): Drawable? {
        if (url == lastUrl && last != null) return last
        val drawable = withContext(Dispatchers.IO) {
            runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 5_000
                connection.readTimeout = 10_000
                try {
                    connection.inputStream.use { BitmapFactory.decodeStream(it) }?.let { BitmapDrawable(null, it) }
                } finally {
                    connection.disconnect()
                }
            }.getOrNull()
        }
        lastUrl = url
        last = drawable
        return drawable
    }
}

/**
 * The artwork effect (PlayerArtwork's LaunchedEffect): loads the artwork under [key] ("artworkKey|url")
 * into [drawableState] and reports its dominant colour to [onDominantColor] (null without artwork).
 */
class we(
    private val key: String?,
    private val onDominantColor: (mc0?) -> Unit,
    private val loader: ArtworkLoader,
    private val drawableState: MutableState<Drawable?>,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = key?.substringAfter('|', "")?.takeIf { it.isNotEmpty() }
        if (url == null) {
            drawableState.value = null
            onDominantColor(null)
            return
        }
        val drawable = loader.load(url)
        drawableState.value = drawable
        val bitmap = (drawable as? BitmapDrawable)?.bitmap
        val palette = bitmap?.let { withContext(Dispatchers.Default) { Palette.from(it).generate() } }
        onDominantColor(palette?.let { NowPlayingScreenKt.dominantColor(it) })
    }
}

/** A float the screen keeps in state (the seek bar's drag position): [g] reads, [h] writes. */
class FloatStateBox(initial: Float) {
    private val state = mutableFloatStateOf(initial)

    fun g(): Float = state.floatValue

    fun h(value: Float) {
        state.floatValue = value
    }
}

/** An infinite animation's value [c]. */
class InfiniteFloatValue(@JvmField val c: androidx.compose.runtime.State<Float>)

/** Padding on each side (dp). */
data class SidePadding(val start: Float, val top: Float, val end: Float, val bottom: Float) : PaddingValues {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        if (layoutDirection == LayoutDirection.Ltr) start.dp else end.dp

    override fun calculateTopPadding(): Dp = top.dp

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        if (layoutDirection == LayoutDirection.Ltr) end.dp else start.dp

    override fun calculateBottomPadding(): Dp = bottom.dp
}

/** A row or column child's weight (RowScope/ColumnScope weight). */
class l92(weight: Float, fill: Boolean) : Modifier by NowPlayingBridges.weight(weight, fill)

/** A text alignment value (TextAlign's [a]). */
data class TextAlignValue(@JvmField val a: Int)

/** The lyrics lines' size limit (lines a line may wrap to). */
data class nd1(@JvmField val a: Int)

/** The collapse gesture's drag end (kind 0 landscape, 1 portrait, alike): hands the velocity to [gesture]. */
class CollapseDragStopped(
    @Suppress("unused") private val kind: Int,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val gesture: CollapseGesture,
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        gesture.c(velocity)
    }
}
