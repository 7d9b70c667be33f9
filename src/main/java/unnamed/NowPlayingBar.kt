@file:JvmName("NowPlayingBarKt")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A track's display in the playback bar: [primary] and [secondary] lines, [detail] (album), [isLyrics] when lyrics replace them. */
data class TrackDisplay(
    @JvmField val primary: String,
    @JvmField val secondary: String,
    @JvmField val detail: String,
    @JvmField val isLyrics: Boolean,
)

/** The playback bar's parts (NowPlayingContent, TrackInfoRow). */
object PlayerComponents {
    /** The queue being prepared: a progress mark and how far the preparation is. */
    @Composable @JvmStatic fun preparationPlaceholder(task: PendingTrack, onClick: () -> Unit, modifier: Modifier) {
        Row(
            modifier = modifier.height(44.dp).clickable(onClick = onClick).testTag("player.preparing"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator(Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
            val index = task.index
            val count = task.count
            val progress = if (index != null && count != null) " ${index + 1}/$count" else ""
            Text("正在准备播放$progress", style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** The bar's artwork: a small cover mark for the track titled [title] (none while the item is hidden). */
    @Composable @JvmStatic fun artwork(title: String?, hidden: Boolean, showLyrics: Boolean, onClick: () -> Unit) {
        Surface(
            modifier = Modifier.size(44.dp).clickable(onClick = onClick).testTag("player.barArtwork"),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text(if (hidden || title.isNullOrBlank()) "" else if (showLyrics) "词" else "♪")
            }
        }
    }

    /**
     * What the bar shows for [display] under the setting [mode]: with LYRICS or AUTO and a synced
     * line reached, that line and the next; otherwise the track itself (AUTO and LYRICS fall back
     * to it without lyrics).
     */
    @JvmStatic fun resolveDisplay(display: TrackDisplay, status: TrackStatus?, mode: LyricsMode?, maxLines: Int?): TrackDisplay {
        if (mode == null || mode == LyricsMode.TITLE) return display
        val lyrics = status?.lyrics ?: return display
        val index = status.activeLineIndex ?: return display
        val line = lyrics.lines.getOrNull(index)?.text?.takeIf { it.isNotBlank() } ?: return display
        val next = lyrics.lines.getOrNull(index + 1)?.text.orEmpty()
        return TrackDisplay(line, next, "", true)
    }

    /** "artist · album", or whichever is not blank. */
    @JvmStatic fun joinDetails(secondary: String, detail: String): String = when {
        secondary.isBlank() -> detail
        detail.isBlank() -> secondary
        else -> "$secondary · $detail"
    }

    /** A horizontal pager of [state]'s pages. */
    @Composable @JvmStatic fun pager(state: PagerState, modifier: Modifier, content: PageRenderer) {
        HorizontalPager(state = state, modifier = modifier) { page ->
            content.invoke(this, page, currentComposer, 0)
        }
    }
}

/** rememberPagerState for the bar's pager. */
object PagerStates {
    @Composable @JvmStatic fun remember(initialPage: Int, pageCount: () -> Int): PagerState =
        rememberPagerState(initialPage) { pageCount() }
}

/**
 * The bar pager's scroll effect (kind 3): brings the page of queue item [index] into view when the
 * queue moves on, marking [switching] while it scrolls so the swipe effect ignores it.
 */
class PagerScrollEffect(
    private val pager: PagerState,
    private val index: Int,
    private val switching: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (index < 0 || index >= pager.pageCount || pager.currentPage == index) return
        switching.value = true
        try {
            pager.scrollToPage(index)
        } finally {
            switching.value = false
        }
    }
}

/**
 * The bar pager's swipe effect (kind 2): when the user settles the pager on a page, hands the page
 * to [onQueueChange], which plays it unless it is the current item. The effect is launched once
 * (keyed on Unit), so [index] is only the item current at its launch.
 */
class TrackLoadCoroutine(
    private val pager: PagerState,
    @Suppress("unused") private val index: Int,
    private val switching: MutableState<Boolean>,
    private val onQueueChange: (Int) -> Unit,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a settle after the user's own drag is handed on: the bar's own scroll to follow the
        // queue (PagerScrollEffect) may settle after its switching flag is already cleared.
        var dragged = false
        scope.launch { pager.interactionSource.interactions.collect { if (it is DragInteraction.Start) dragged = true } }
        snapshotFlow { pager.settledPage }.collect { page ->
            if (dragged && !switching.value) onQueueChange(page)
            dragged = false
        }
    }
}

/**
 * The playback bar under the app's screens (NowPlayingContent): while a track plays or a queue is
 * prepared, the artwork, the track (or its lyrics line) and the queue button; tapping it opens
 * the now-playing screen. Hidden on the now-playing screen itself and before the main screen.
 */
@Composable
fun NowPlayingBar(navController: NavHostController, viewModel: PlaybackQueueViewModel) {
    val ui by viewModel.uiState.collectAsState()
    val entry by navController.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    if (route == null || route == "welcome" || route == "now_playing") return
    if (ui.currentTrack == null && ui.preparationTask == null && ui.queueItems.isEmpty()) return
    // The "ui.playback_bar_lyrics_mode" setting: the lyrics line, the title, or either.
    val barMode by viewModel.connectState.collectAsState()
    val lyricsMode = when (barMode) {
        UiState2.LYRICS -> LyricsMode.LYRICS
        UiState2.AUTO -> LyricsMode.AUTO
        UiState2.TITLE, UiState2.OFF -> LyricsMode.TITLE
    }
    // Back to the now playing that lies under the page (lyrics search opens over it), else a new one.
    val open: () -> Unit = {
        if (!navController.popBackStack("now_playing", inclusive = false)) navController.navigate("now_playing") { launchSingleTop = true }
    }
    // The queue button opens the queue sheet.
    var showQueue by remember { mutableStateOf(false) }
    if (showQueue) QueueSheetHost(viewModel) { showQueue = false }
    val content = rememberComposableLambda(
        NOW_PLAYING_BAR_KEY,
        true,
        NowPlayingContent(
            true,
            ui,
            open,
            open,
            false,
            open,
            { page: Any? -> if (page != viewModel.uiState.value.currentQueueIndex) viewModel.playIndex(page as Int) },
            lyricsMode,
            null,
            { showQueue = true },
        ),
    )
    Surface(
        modifier = Modifier.fillMaxWidth().testTag("player.bar"),
        tonalElevation = 3.dp,
    ) {
        content.invoke(currentComposer, 0)
    }
}

private const val NOW_PLAYING_BAR_KEY = 1_302_775_311
