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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import cn.lormetro.android.R
import cn.lormetro.android.core.ffi.LibrarySemanticFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The route "tracks_list?discoverPreset={discoverPreset}" (J11): the active server's songs, 50 at a
 * time, through Lormetro.loadTracks (ServerTrackLoader: activate the server, then the active
 * library's getTracks). A discover preset (recently_added, recently_played, most_played, random;
 * any case) narrows the list with the core's semantic filter; none lists every song.
 */
class TrackListViewModel(
    private val core: ResultDispatcher,
    private val servers: PlaybackGate,
    savedState: SavedStateHandle,
) : ViewModel() {
    private val filter: LibrarySemanticFilter? = savedState.get<String?>("discoverPreset")
        ?.let { preset -> LibrarySemanticFilter.entries.firstOrNull { it.name.equals(preset, ignoreCase = true) } }

    private val _state = MutableStateFlow<ResultState<List<MediaTrack>>>(ResultState.Loading)
    val state: StateFlow<ResultState<List<MediaTrack>>> = _state.asStateFlow()
    private var loading = false

    /** The server the list was loaded from (a tapped song plays from it). */
    var serverId: String? = null
        private set

    init {
        refresh()
    }

    fun refresh() {
        _state.value = ResultState.Loading
        load(0)
    }

    fun loadMore() {
        val current = _state.value
        if (current is ResultSuccess && current.hasMore && !current.isLoadingMore) {
            _state.value = current.copy(isLoadingMore = true)
            load(current.data.size)
        }
    }

    private fun load(offset: Int) {
        if (loading) return
        loading = true
        viewModelScope.launch {
            val serverId = servers.currentServer().getOrNull()?.id
            this@TrackListViewModel.serverId = serverId
            val result = if (serverId == null) {
                Result.failure(IllegalStateException("尚未配置音乐服务器"))
            } else {
                core.runWithDispatcher { it.loadTracks(serverId, offset, PAGE_SIZE, filter) }
            }
            result.onSuccess { page ->
                val before = (_state.value as? ResultSuccess)?.data.takeIf { offset > 0 } ?: emptyList()
                val all = before + page.items.map(PlaylistMappers::toTrack)
                _state.value = if (all.isEmpty()) ResultState.Empty else ResultSuccess(all, page.nextCursor != null, false)
            }.onFailure { error ->
                val current = _state.value
                _state.value = if (offset > 0 && current is ResultSuccess) {
                    current.copy(isLoadingMore = false)
                } else {
                    ResultState.Error(error.message ?: "加载失败")
                }
            }
            loading = false
        }
    }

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
                    // A tapped song plays with the list as its queue (J18).
                    TrackLine(track, "tracks.item.", onMore = { sheetTrack = track }) {
                        val serverId = viewModel.serverId ?: return@TrackLine
                        queueViewModel.viewModelScope.launch { queueViewModel.playTrack(track, tracks, serverId) }
                    }
                }
            }
        }
    }
}
