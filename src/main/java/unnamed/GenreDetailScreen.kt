@file:JvmName("GenreDetailScreen")

package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import cn.lormetro.android.core.ffi.ArtistInfo
import cn.lormetro.android.core.ffi.GetTracksRequest
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PageCursor
import cn.lormetro.android.core.ffi.QueueBuildSourceKind
import cn.lormetro.android.core.ffi.SortField
import cn.lormetro.android.core.ffi.TracksResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** A loaded page run of a genre's tracks: [items] so far, [hasMore] when a further page exists. */
data class TrackList(val items: List<MediaTrack>, val hasMore: Boolean)

/** The genre detail's loaded state (GenreDetailContent's data branch). */
class DataState(@JvmField val data: TrackList) {
    override fun toString() = "DataState(${data.items.size} tracks)"
}

/**
 * The genre detail's view model (route genre_detail/{genreId}; the first commit's GenreDetailContent
 * names it SearchViewModel, MusicCoroutineTask #5 GenreDetailViewModel): the genre's tracks, 50 a
 * page, as [uiState] (LoadingState, ErrorState or DataState), plus its albums and artists, all from
 * the active server's library. [category] is the server id, [region] the genre id (DispatchTask #15
 * retries with load(category, region)); [retryAction] and [loadMoreAction] are the references
 * GenreDetailContent remembers for its retry button and its list end.
 */
class SearchViewModel(
    private val core: ResultDispatcher,
    private val servers: PlaybackGate,
    savedState: SavedStateHandle,
) : ViewModel() {
    @JvmField var category: String? = null
    @JvmField var region: String? = checkNotNull(savedState.get<String>("genreId")) { "genreId missing" }

    /** The genre's name: a route's title, else its id (the genres list passes only the id; a Subsonic genre's id is its name). */
    val title: String = savedState.get<String>("title")?.takeIf { it.isNotBlank() } ?: region!!

    private val _uiState = MutableStateFlow<Any>(LoadingState)
    val uiState: StateFlow<Any> = _uiState.asStateFlow()
    val albums = MutableStateFlow<List<Album>>(emptyList())
    val artists = MutableStateFlow<List<ArtistInfo>>(emptyList())
    /** A further page is loading / the last load-more failed. */
    val loadingMore = MutableStateFlow(false)
    val loadMoreFailed = MutableStateFlow(false)
    private var page = 0
    private var loadMoreInFlight = false

    @JvmField val retryAction: () -> Unit = { retry() }
    @JvmField val loadMoreAction: () -> Unit = { loadMoreTracks() }

    init {
        viewModelScope.launch {
            category = servers.currentServer().getOrNull()?.serverId
            load(category, region)
        }
    }

    fun retry() = load(category, region)

    /** Loads page 0 of the genre's tracks and its albums and artists of [serverId]. */
    fun load(serverId: String?, genreId: String?) {
        _uiState.value = LoadingState
        viewModelScope.launch {
            if (serverId == null || genreId == null) {
                _uiState.value = ErrorState("尚未配置音乐服务器")
                return@launch
            }
            core.runWithDispatcher { it.genreTracks(serverId, genreId, 0) }
                .onSuccess { page = 0; _uiState.value = DataState(it) }
                .onFailure { _uiState.value = ErrorState(it.message ?: "加载失败") }
            core.runWithDispatcher { it.getGenreAlbums(serverId, genreId, 0, PAGE_SIZE).items.map(AlbumMappers::toAlbum) }
                .onSuccess { albums.value = it }
            core.runWithDispatcher { it.getGenreArtists(serverId, genreId, 0, PAGE_SIZE).items }
                .onSuccess { artists.value = it }
        }
    }

    /** Appends the next page of tracks while one exists and none is loading. */
    fun loadMoreTracks() {
        val current = (_uiState.value as? DataState)?.data ?: return
        val serverId = category ?: return
        val genreId = region ?: return
        if (!current.hasMore || loadMoreInFlight) return
        loadMoreInFlight = true
        loadingMore.value = true
        viewModelScope.launch {
            core.runWithDispatcher { it.genreTracks(serverId, genreId, page + 1) }
                .onSuccess { next ->
                    page++
                    loadMoreFailed.value = false
                    _uiState.value = DataState(TrackList(current.items + next.items, next.hasMore))
                }
                .onFailure { loadMoreFailed.value = true }
            loadingMore.value = false
            loadMoreInFlight = false
        }
    }

    private suspend fun Lormetro.genreTracks(serverId: String, genreId: String, page: Int): TrackList {
        val response = library(LibraryResolver.resolve(this, serverId))
            .getTracks(GetTracksRequest(null, null, genreId, PageCursor(page, PAGE_SIZE), SortField.NAME, null, null)) as TracksResponse
        return TrackList(response.items.map(AlbumMappers::toTrack), response.nextCursor != null)
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}

/**
 * The route "genre_detail/{genreId}": the first commit's GenreDetailContent (variant 1, the
 * loading / error / data body) in the browse scaffold, wired to the genre's view model; a track
 * plays the genre (QueueBuildSourceKind.GENRE_TRACKS) from it in the chosen order.
 */
@Composable
fun GenreDetailScreen(navController: NavHostController, queueViewModel: PlaybackQueueViewModel) {
    val viewModel: SearchViewModel = graphViewModel()
    val uiState = viewModel.uiState.asMutableState()
    val albums = viewModel.albums.asMutableState()
    val artists = viewModel.artists.asMutableState()
    val loadingMore = viewModel.loadingMore.asMutableState()
    val loadMoreFailed = viewModel.loadMoreFailed.asMutableState()
    val order = rememberSaveable { mutableStateOf(PlaybackOrder.SEQUENTIAL) }
    val sheetShown = remember { mutableStateOf(false) }
    val empty = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val title = viewModel.title
    val onPlay: (Triple<String, String?, PlaybackOrder>) -> Unit = { (genreId, trackId, playOrder) ->
        queueViewModel.playLibrarySource(QueueBuildSourceKind.GENRE_TRACKS, genreId, trackId, playOrder, SortField.NAME)
    }
    val onOrder: (PlaybackOrder) -> Unit = { order.value = it }
    val onBack: (Any?) -> Unit = { navController.popOnce() }
    val openAlbums: (String) -> Unit = { navController.navigate("genre_albums/" + Uri.encode(it) + "?title=" + Uri.encode(title)) }
    val openArtists: (String) -> Unit = { navController.navigate("genre_artists/" + Uri.encode(it) + "?title=" + Uri.encode(title)) }
    val navigate: (String, PlaybackOrder) -> Unit = { route, _ -> navController.navigate(route) }
    val openTrack: (MediaTrack) -> Unit = { navController.navigate("track_detail/" + Uri.encode(it.id)) }
    BrowseScaffold(title, navController) { padding ->
        val content = GenreDetailContent(
            listState, title, uiState.value is LoadingState, 0f, order, onPlay, viewModel, onOrder, onBack,
            openAlbums, viewModel.region, openArtists, navigate, openTrack,
            uiState, artists, albums, sheetShown, loadMoreFailed, empty, loadingMore,
        )
        content.invoke(padding, currentComposer, 0)
    }
}

/** This flow's values as a Compose MutableState (GenreDetailContent takes its states as MutableStates). */
@Composable
private fun <T> StateFlow<T>.asMutableState(): MutableState<T> {
    val state = remember(this) { mutableStateOf(value) }
    LaunchedEffect(this) { collect { state.value = it } }
    return state
}
