@file:JvmName("PlaylistDetailScreenKt")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import cn.lormetro.android.R

/**
 * The route "playlist_detail/{playlistId}" (the first commit holds PlaylistViewModel but no
 * body for this screen): the playlist's name and its songs, 20 at a time (the next page loads when
 * the end comes into view). A tapped song plays the playlist from it.
 */
@Composable
fun PlaylistDetailScreen(navController: NavHostController, queueViewModel: PlaybackQueueViewModel) {
    val viewModel: PlaylistViewModel = graphViewModel()
    val title by viewModel.currentTitle.collectAsState()
    val state by viewModel.listState.collectAsState()
    // The list's scroll outlives the reload after a song is removed or added here.
    val scroll = rememberLazyListState()
    BrowseScaffold(title ?: stringResource(R.string.playlist_title), navController) { padding ->
        // A song's more button opens the track action sheet, which can also take it out of the playlist;
        // a song added to this playlist from it shows here.
        var sheetTrack by remember { mutableStateOf<MediaTrack?>(null) }
        TrackActionHost(sheetTrack, viewModel.selectionState.collectAsState().value, queueViewModel, viewModel::removeTrack,
            onAddedToPlaylist = { id -> if (id == viewModel.playlistId) viewModel.reload() }) { sheetTrack = null }
        LoadStateBox(state, padding, "playlistDetail", stringResource(R.string.playlist_tracks_empty), viewModel::reload) { tracks ->
          Column(Modifier.fillMaxSize()) {
            PlaylistPlayButton(viewModel, queueViewModel, tracks)
            LazyColumn(Modifier.fillMaxSize().testTag("playlistDetail.list"), scroll) {
                itemsIndexed(tracks, key = { index, track -> "$index:${track.id}" }) { index, track ->
                    if (index == tracks.lastIndex) {
                        LaunchedEffect(tracks.size) { viewModel.loadMore() }
                    }
                    TrackLine(track, "playlistDetail.track.", queueViewModel, onMore = { sheetTrack = track }) {
                        // The first commit's playlist track callback (ComposableContentLambda kind 5): the
                        // core builds the queue from the whole playlist, from the tapped song on.
                        ComposableContentLambda(mutableStateOf<String?>(viewModel.playlistId), PlaylistDetailState(title), queueViewModel, 5)
                            .invoke(TrackSelection(track), tracks, viewModel.sortOrder.value)
                    }
                }
            }
          }
        }
    }
}
