@file:JvmName("NowPlayingHost")

package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavHostController

/**
 * The route "now_playing": NowPlayingScreenKt.NowPlayingScreen over the activity's
 * play queue [viewModel]. The screen's state (NowPlayingState) comes from the player state; its actions go to
 * the view model: transport (play/pause, previous, next, seek, play mode, loop), the sleep timer
 * (start, stop after the current track, cancel), lyrics (retry, seek to a line) and collapsing,
 * which goes back to the screen below.
 */
@Composable
fun NowPlayingHost(navController: NavHostController, viewModel: PlaybackQueueViewModel) {
    val ui by viewModel.uiState.collectAsState()
    // The page (cover or lyrics) stays when a screen opened from it (lyrics search) comes back.
    var page by rememberSaveable { mutableIntStateOf(0) }
    // Page 1 shows the lyrics: there the screen stays on if the personalisation setting says so.
    val keepAwake by viewModel.keepScreenAwakeOnLyrics.collectAsState()
    val view = LocalView.current
    val keepOn = keepAwake && page == 1
    DisposableEffect(view, keepOn) {
        view.keepScreenOn = keepOn
        onDispose { view.keepScreenOn = false }
    }
    var userScrolling by remember { mutableStateOf(false) }
    var dragged by remember { mutableStateOf(0f) }
    var stopAfterCurrentTrack by remember(ui.sleepTimerStopAfterCurrentTrackDefault) {
        mutableStateOf(ui.sleepTimerStopAfterCurrentTrackDefault)
    }
    // The queue button opens the queue sheet.
    var showQueue by remember { mutableStateOf(false) }
    if (showQueue) QueueSheetHost(viewModel) { showQueue = false }
    val track = ui.currentTrack
    // The track row's more button opens the player menu (search lyrics: route lyrics_search).
    var showMenu by remember { mutableStateOf(false) }
    // Download is member-only: a refusal shows the app's membership message after the menu closes.
    val downloads = graphViewModel<TrackDownloadViewModel>()
    TrackDownloadMessage(downloads)
    if (showMenu && track != null) {
        PlayerMenuHost(track, viewModel, navController, downloads::download, { navController.navigate("lyrics_search") }) { showMenu = false }
    }
    val trackId = track?.id ?: ui.currentSongId
    val state = NowPlayingState(
        trackId = trackId.orEmpty(),
        title = track?.title.orEmpty(),
        artist = track?.subtitle.orEmpty(),
        album = track?.albumDisplayName.orEmpty(),
        favorite = track?.isFavorite ?: false,
        artworkUrl = track?.coverArtUrl,
        ownArtwork = track?.coverArtUrl != null,
        songId = ui.currentSongId,
        g = ui.playbackMode,
        h = ui.loopPlaybackEnabled,
        i = wm5.of(ui.lyricsDisplayState, trackId),
        j = !userScrolling,
        k = ui.sleepTimerActive,
        l = ui.sleepTimerRemainingSeconds,
        m = ui.sleepTimerPresetMinutes,
        n = ui.sleepTimerExpiryBehavior,
        o = ui.sleepTimerPhase,
        p = stopAfterCurrentTrack,
        q = ui.sleepTimerSupportsAfterCurrentTrack,
    )
    val collapse: () -> Unit = { navController.popOnce() }
    val radio = ui.currentQueueItem?.isRadio == true
    val trackActions = TrackRowActions(
        a = { trackId?.let { viewModel.toggleFavorite(it) } },
        b = { showMenu = true },
        // The title opens the song's page (TrackNavigationLambda's third kind); a station has none.
        c = { track?.id?.takeIf { !radio && it.isNotEmpty() }?.let { navController.openFromPlayer("track_detail/" + Uri.encode(it)) } },
        d = { track?.artistId?.takeIf { it.isNotEmpty() }?.let { navController.openFromPlayer("artist_detail/$it") } },
        e = { track?.albumId?.takeIf { it.isNotEmpty() }?.let { navController.openFromPlayer("album_detail/$it") } },
    )
    val controlActions = TransportActions(
        a = collapse,
        b = { viewModel.togglePlayPause() },
        c = { viewModel.skipPrevious() },
        d = { viewModel.skipNext() },
        e = { position -> viewModel.seekTo(position) },
        f = { viewModel.cyclePlayMode() },
        g = { enabled -> viewModel.setAutoPlay(enabled) },
        h = { showQueue = true },
    )
    val lyricsActions = LyricsActions(
        a = { viewModel.retryLyrics() },
        b = { position ->
            userScrolling = false
            viewModel.seekTo(position)
        },
        c = {},
        d = { userScrolling = true },
    )
    val sleepTimerActions = SleepTimerActions(
        a = { minutes -> viewModel.startSleepTimer(minutes, stopAfterCurrentTrack && ui.sleepTimerSupportsAfterCurrentTrack) },
        b = { enabled ->
            stopAfterCurrentTrack = enabled
            viewModel.setSleepTimerStopAfterCurrentTrack(enabled)
        },
        c = { viewModel.cancelSleepTimer() },
    )
    // A downward drag of more than 120 px, or a fast downward fling, collapses the screen.
    val gesture = CollapseGesture(
        a = collapse,
        b = { delta -> dragged += delta },
        c = { velocity ->
            if (dragged > 120f || velocity > 1500f) collapse()
            dragged = 0f
        },
    )
    NowPlayingScreenKt.NowPlayingScreen(
        state,
        viewModel.isPlaying,
        viewModel.isPlaying,
        viewModel.seekProgress,
        viewModel.currentLyricsLine,
        true,
        trackActions,
        controlActions,
        lyricsActions,
        sleepTimerActions,
        PortraitPage(page) { page = it },
        gesture,
        null,
        Modifier,
        currentComposer,
        0,
        0,
    )
}

/**
 * Opens [route] in place of now playing, as the first commit's TrackNavigationLambda collapses the
 * player before it opens the album, artist or song page: back then goes to the page under the player.
 * Only from a settled now playing: a second tap while it leaves would open the page twice.
 */
internal fun NavHostController.openFromPlayer(route: String) {
    if (currentBackStackEntry?.destination?.route == "now_playing" && isSettled()) {
        navigate(route) { popUpTo("now_playing") { inclusive = true } }
    }
}
