@file:JvmName("TrackListScreen")

package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import cn.lormetro.android.R
import cn.lormetro.android.core.ffi.LibrarySemanticFilter

/**
 * The route "tracks_list?discoverPreset={discoverPreset}": the active server's songs, 50 at a
 * time, through Lormetro.loadTracks (ServerTrackLoader: activate the server, then the active
 * library's getTracks). A discover preset (recently_added, recently_played, most_played, random;
 * any case) narrows the list with the core's semantic filter; none lists every song.
 */
class TrackListViewModel(
    private val core: ResultDispatcher,
    servers: PlaybackGate,
    savedState: SavedStateHandle,
) : PagedListViewModel<MediaTrack>(servers, PAGE_SIZE) {
    private val filter: LibrarySemanticFilter? = savedState.get<String?>("discoverPreset")
        ?.let { preset -> LibrarySemanticFilter.entries.firstOrNull { it.name.equals(preset, ignoreCase = true) } }

    init {
        refresh()
    }

    override suspend fun fetchPage(serverId: String, offset: Int, limit: Int) =
        core.runWithDispatcher { it.loadTracks(serverId, offset, limit, filter) }
            .map { page -> page.items.map(PlaylistMappers::toTrack) to (page.nextCursor != null) }

    private companion object {
        const val PAGE_SIZE = 50
    }
}

@Composable
fun TracksListScreen(navController: NavHostController, queueViewModel: PlaybackQueueViewModel) {
    val viewModel: TrackListViewModel = graphViewModel()
    val state by viewModel.state.collectAsState()
    BrowseScaffold(stringResource(R.string.library_songs), navController) { padding ->
        var sheetTrack by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<MediaTrack?>(null) }
        // "歌曲信息" opens the track's detail the way the first commit's TrackNavigationLambda does (id Uri-encoded).
        TrackActionHost(sheetTrack, viewModel.serverId, queueViewModel, onViewTrackDetail = { t -> navController.navigate("track_detail/" + Uri.encode(t.id)) }) {
            sheetTrack = null
        }
        LoadStateBox(state, padding, "tracks", stringResource(R.string.tracks_empty), viewModel::refresh) { tracks ->
            LazyColumn(Modifier.fillMaxSize().testTag("tracks.list")) {
                itemsIndexed(tracks, key = { _, track -> track.id }) { index, track ->
                    if (index == tracks.lastIndex) {
                        LaunchedEffect(tracks.size) { viewModel.loadMore() }
                    }
                    // A tapped song plays with the list as its queue.
                    TrackLine(track, "tracks.item.", queueViewModel, onMore = { sheetTrack = track }) {
                        val serverId = viewModel.serverId ?: return@TrackLine
                        queueViewModel.playFromList(track, tracks, serverId)
                    }
                }
            }
        }
    }
}
