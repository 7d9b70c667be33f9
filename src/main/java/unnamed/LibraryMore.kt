package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.AlbumsResponse
import cn.lormetro.android.core.ffi.ArtistInfo
import cn.lormetro.android.core.ffi.ArtistsResponse
import cn.lormetro.android.core.ffi.GetArtistsRequest
import cn.lormetro.android.core.ffi.SortField
import cn.lormetro.android.core.ffi.FolderInfo
import cn.lormetro.android.core.ffi.GenreInfo
import cn.lormetro.android.core.ffi.GetAlbumsRequest
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PageCursor
import cn.lormetro.android.core.ffi.RadioInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// The library sections behind the home shortcuts genres, folders and radio: the core's
// LibraryBrowser of the active server's active library.

/** The library browser of the server's active library. */
private suspend fun Lormetro.activeLibrary(serverId: String) = library(LibraryResolver.resolve(this, serverId))

/** The genres of the server's library, by name. */
@Suppress("UNCHECKED_CAST")
suspend fun Lormetro.getGenres(serverId: String): List<GenreInfo> =
    LormetroServerCalls(LibraryResolver.resolve(this, serverId), 5)(this) as List<GenreInfo>

/** The top folders of the server's library, or the sub-folders of [parentId]. */
@Suppress("UNCHECKED_CAST")
suspend fun Lormetro.getFolders(serverId: String, parentId: String?): List<FolderInfo> =
    activeLibrary(serverId).getFolders(parentId) as List<FolderInfo>

/** The internet radio stations the server lists. */
@Suppress("UNCHECKED_CAST")
suspend fun Lormetro.getRadios(serverId: String): List<RadioInfo> =
    LormetroServerCalls(LibraryResolver.resolve(this, serverId), 8)(this) as List<RadioInfo>

/** Page [page] (from 0) of [pageSize] albums of a genre, in the server's order. */
suspend fun Lormetro.getGenreAlbums(serverId: String, genreId: String, page: Int, pageSize: Int): AlbumsResponse =
    activeLibrary(serverId).getAlbums(GetAlbumsRequest(null, genreId, PageCursor(page, pageSize), null, null, null)) as AlbumsResponse

/** Page [page] (from 0) of [pageSize] artists of a genre, by name. */
suspend fun Lormetro.getGenreArtists(serverId: String, genreId: String, page: Int, pageSize: Int): ArtistsResponse =
    activeLibrary(serverId).getArtists(GetArtistsRequest(PageCursor(page, pageSize), genreId, null, null, SortField.NAME, null)) as ArtistsResponse

/** The page size of the lists these view models read page by page. */
private const val PAGE_SIZE = 50

/**
 * A list of the active server's library, loaded by [fetch] when made and again on [refresh] (the
 * retry of a failure): loading, empty, failed or loaded, as [state].
 */
abstract class LibraryListViewModel<T>(
    private val runner: ResultDispatcher,
    private val servers: PlaybackGate,
) : ViewModel() {
    private val _state = MutableStateFlow<ResultState<List<T>>>(ResultState.Loading)
    val state: StateFlow<ResultState<List<T>>> = _state.asStateFlow()

    protected abstract suspend fun fetch(core: Lormetro, serverId: String): List<T>

    /**
     * Every page of a paged list, from page 0 until one comes back empty or without a next page:
     * [page] fetches page n as its items and whether another follows.
     */
    protected suspend fun <I> allPages(page: suspend (Int) -> Pair<List<I>, Boolean>): List<I> {
        val items = ArrayList<I>()
        var n = 0
        do {
            val (pageItems, more) = page(n++)
            items.addAll(pageItems)
        } while (more && pageItems.isNotEmpty())
        return items
    }

    fun refresh() {
        _state.value = ResultState.Loading
        viewModelScope.launch {
            val serverId = servers.currentServer().getOrNull()?.serverId
            if (serverId == null) {
                _state.value = ResultState.Error("尚未配置音乐服务器")
                return@launch
            }
            runner.runWithDispatcher { fetch(it, serverId) }
                .onSuccess { _state.value = if (it.isEmpty()) ResultState.Empty else ResultSuccess(it, false, false) }
                .onFailure { _state.value = ResultState.Error(it.message ?: "加载失败") }
        }
    }
}

/** The route "genres_list": the genres of the active server's library. */
class GenresListViewModel(runner: ResultDispatcher, servers: PlaybackGate) : LibraryListViewModel<GenreInfo>(runner, servers) {
    init {
        refresh()
    }

    override suspend fun fetch(core: Lormetro, serverId: String) = core.getGenres(serverId)
}

/**
 * The route "genre_albums/{genreId}?title={title}": the albums of the genre in the route, all
 * pages of [PAGE_SIZE]; [title] is the genre's name the route carries (else its id).
 */
class GenreAlbumsViewModel(
    runner: ResultDispatcher,
    servers: PlaybackGate,
    savedState: SavedStateHandle,
) : LibraryListViewModel<Album>(runner, servers) {
    private val genreId: String = checkNotNull(savedState.get<String>("genreId")) { "genreId missing" }
    val title: String = savedState.get<String>("title")?.takeIf { it.isNotBlank() } ?: genreId

    init {
        refresh()
    }

    override suspend fun fetch(core: Lormetro, serverId: String): List<Album> = allPages { page ->
        val response = core.getGenreAlbums(serverId, genreId, page, PAGE_SIZE)
        response.items.map(AlbumMappers::toAlbum) to (response.nextCursor != null)
    }
}

/**
 * The route "genre_artists/{genreId}?title={title}": the artists of the genre in the route,
 * all pages; [title] is the genre's name the route carries (else its id).
 */
class GenreArtistsViewModel(
    runner: ResultDispatcher,
    servers: PlaybackGate,
    savedState: SavedStateHandle,
) : LibraryListViewModel<ArtistInfo>(runner, servers) {
    private val genreId: String = checkNotNull(savedState.get<String>("genreId")) { "genreId missing" }
    val title: String = savedState.get<String>("title")?.takeIf { it.isNotBlank() } ?: genreId

    init {
        refresh()
    }

    override suspend fun fetch(core: Lormetro, serverId: String): List<ArtistInfo> = allPages { page ->
        val response = core.getGenreArtists(serverId, genreId, page, PAGE_SIZE)
        response.items to (response.nextCursor != null)
    }
}

/**
 * The route "folders?parentId={parentId}&title={title}": the library's top folders, or the
 * sub-folders of the folder in the route; [title] is its name (null at the top).
 */
class FoldersViewModel(
    runner: ResultDispatcher,
    servers: PlaybackGate,
    savedState: SavedStateHandle,
) : LibraryListViewModel<FolderInfo>(runner, servers) {
    private val parentId: String? = savedState.get<String>("parentId")?.takeIf { it.isNotBlank() }
    val title: String? = savedState.get<String>("title")?.takeIf { it.isNotBlank() }

    init {
        refresh()
    }

    override suspend fun fetch(core: Lormetro, serverId: String) = core.getFolders(serverId, parentId)
}

/**
 * The route "radio_list": the server's internet radio stations; [play] plays one through the
 * player (PlaybackController2.startRadio: a RADIO entry streamed from the station's URL).
 */
class RadioListViewModel(
    runner: ResultDispatcher,
    servers: PlaybackGate,
    private val player: PlaybackController2,
) : LibraryListViewModel<RadioInfo>(runner, servers) {
    private var serverId: String? = null

    /** Why the last station could not play, or null. */
    val playError = MutableStateFlow<String?>(null)

    init {
        refresh()
    }

    override suspend fun fetch(core: Lormetro, serverId: String): List<RadioInfo> {
        this.serverId = serverId
        return core.getRadios(serverId)
    }

    fun play(station: RadioInfo) {
        viewModelScope.launch {
            player.startRadio(station.id, station.streamUrl, station.name, null, serverId)
                .onSuccess { playError.value = null }
                .onFailure { error ->
                    playError.value = error.message ?: error.toString()
                }
        }
    }
}
