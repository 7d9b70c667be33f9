package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/**
 * The route "lyrics_search": searches lyrics for the track now playing and applies the one
 * tapped, over [LyricsSearchViewModel] (tags lyricsSearch.*). The first commit holds the view
 * model's steps (MusicCoroutineTask#17-#19) but no body for this screen, so it is written here.
 * Once lyrics are applied, the player loads the track's lyrics again and the screen closes.
 */
@Composable
fun LyricsSearchScreen(navController: NavHostController, queueViewModel: PlaybackQueueViewModel) {
    val viewModel: LyricsSearchViewModel = graphViewModel()
    val state by viewModel.uiState.collectAsState()
    val playing by queueViewModel.uiState.collectAsState()
    val track = playing.currentTrack
    LaunchedEffect(track?.id) {
        if (track != null) {
            viewModel.load(LyricsTrack(track.id, track.title, track.artist, track.album, track.durationSecs * 1000L))
        }
    }
    LaunchedEffect(state.appliedLyrics) {
        if (state.appliedLyrics != null) {
            queueViewModel.retryLyrics()
            navController.popBackStack()
        }
    }
    BrowseScaffold("搜索歌词", navController) { padding ->
        // One list (the query, then the results), so the results scroll on small screens.
        LazyColumn(
            Modifier.fillMaxSize().padding(padding).testTag("lyricsSearch.screen"),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (track == null) {
                item { Text("没有正在播放的歌曲", Modifier.testTag("lyricsSearch.noTrack")) }
                return@LazyColumn
            }
            item {
                OutlinedTextField(state.queryTitle, viewModel::setQueryTitle, Modifier.fillMaxWidth().testTag("lyricsSearch.titleField"),
                    label = { Text("歌名") }, singleLine = true)
            }
            item {
                OutlinedTextField(state.queryArtist, viewModel::setQueryArtist, Modifier.fillMaxWidth().testTag("lyricsSearch.artistField"),
                    label = { Text("歌手") }, singleLine = true)
            }
            item {
                OutlinedTextField(state.queryAlbum, viewModel::setQueryAlbum, Modifier.fillMaxWidth().testTag("lyricsSearch.albumField"),
                    label = { Text("专辑") }, singleLine = true)
            }
            item {
                Button(
                    onClick = viewModel::startSearch,
                    modifier = Modifier.testTag("lyricsSearch.searchButton"),
                    enabled = state.target != null && !state.isSearching && !state.isApplying,
                ) { Text("搜索") }
            }
            (state.loadError ?: state.applyError ?: state.searchError)?.let { error ->
                item { Text(error.text(), Modifier.testTag("lyricsSearch.error"), color = MaterialTheme.colorScheme.error) }
            }
            if (state.isSearching || state.isApplying) item { CircularProgressIndicator(Modifier.testTag("lyricsSearch.progress")) }
            itemsIndexed(state.searchResults) { i, candidate ->
                Column(
                    Modifier.fillMaxWidth().testTag("lyricsSearch.result.$i")
                        .clickable(enabled = !state.isApplying) { viewModel.apply(candidate) }
                        .padding(vertical = 8.dp),
                ) {
                    Text(candidate.info.title + " - " + candidate.info.artist, style = MaterialTheme.typography.titleMedium)
                    Text(
                        (if (candidate.info.synced) "逐行同步 · " else "") + candidate.previewLines.take(2).joinToString(" / "),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

private fun LyricsSearchError.text(): String = when (this) {
    is LyricsMessageError -> message
    LyricsNotFound -> "未找到歌词"
    LyricsLoadFailed -> "无法读取歌曲信息"
    LyricsSearchFailed -> "搜索歌词失败"
    LyricsApplyFailed -> "应用歌词失败"
}

/**
 * The now-playing screen's more menu: the first commit's track action sheet in its player form
 * (TrackActionMenuType.PLAYER), whose "search lyrics" opens [onSearchLyrics] and download asks
 * [onDownload]; star and the album and artist pages as on the screen itself.
 */
@Composable
fun PlayerMenuHost(
    track: MediaTrack,
    queueViewModel: PlaybackQueueViewModel,
    navController: NavHostController,
    onDownload: (MediaTrack) -> Unit,
    onSearchLyrics: () -> Unit,
    onDismiss: () -> Unit,
) {
    val onFavorite: (MediaTrack) -> Unit = { t -> queueViewModel.toggleFavorite(t.id); onDismiss() }
    val onAlbum: (MediaTrack) -> Unit = { t -> onDismiss(); navController.openFromPlayer("album_detail/" + t.albumId) }
    // The artist and "歌曲信息" as the first commit's TrackNavigationLambda opens them; a station has no song page.
    val onArtist: (MediaTrack) -> Unit = { t -> onDismiss(); navController.openFromPlayer("artist_detail/" + t.artistId) }
    val onDetail: (MediaTrack) -> Unit = { t -> onDismiss(); navController.openFromPlayer("track_detail/" + Uri.encode(t.id)) }
    val radio = queueViewModel.uiState.value.currentQueueItem?.isRadio == true
    // The player form has no play next or add to queue: they close the menu.
    val notYet: (MediaTrack) -> Unit = { onDismiss() }
    val onDownloadClick: (MediaTrack) -> Unit = { t -> onDismiss(); onDownload(t) }
    ComposeUiHelpers.showTrackActionSheet(
        track, track.isFavorite, onDismiss, onFavorite, notYet, notYet, onDownloadClick, false, TrackActionMenuType.PLAYER,
        onAlbum, onArtist, if (radio) null else onDetail, null, null, onSearchLyrics, Modifier, currentComposer, 0,
    )
}
