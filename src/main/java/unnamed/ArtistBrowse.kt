package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.FavoriteItemType
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.TrackInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import cn.lormetro.android.core.ffi.AlbumInfo as CoreAlbum

/** An artist as the artist list and detail show it (MusicLibraryFetcher's mapping of the core's ArtistInfo). */
data class ArtistDetails(
    val id: String,
    val name: String,
    val albumCount: Int,
    val trackCount: Int,
    val thumbnailUrl: String?,
    val isStarred: Boolean,
    val biography: String?,
)

/** One page of artists; [finished] when no further page follows. */
data class ArtistPage(
    val items: List<ArtistDetails>,
    val total: Int,
    val hasMore: Boolean,
) {
    val finished: Boolean get() = !hasMore
}

/** An artist role the list can be filtered by ([isAll]: the role that stands for every artist). */
data class RoleOption(val key: String, val isAll: Boolean)

/** How BrowseViewModel lays the artists out. */
enum class ArtistLayout { GRID, LIST }

/** The artist list's load state: not loaded, loaded [data], nothing found ([Error]), or failed. */
sealed class RequestState<out T> {
    object Idle : RequestState<Nothing>()
    object Error : RequestState<Nothing>()
    data class Failure(val message: String) : RequestState<Nothing>()
    data class Success<out T>(val data: T, val finished: Boolean, val loadingMore: Boolean) : RequestState<T>()
}

/** MusicLibraryFetcher's name for [CoroutineRunner.run]. */
suspend fun <R> CoroutineRunner.runWithDispatcher(block: suspend (Lormetro) -> R): Result<R> = run(block)

internal suspend fun CoroutineRunner.runWithDispatcher(loader: ArtistsPageLoader): Result<Any?> = run { loader.load(it) }

suspend fun CoroutineRunner.runWithDispatcher(loader: ArtistAlbumsLoader): Result<Any?> = run { loader.load(it) }

fun CoreAlbum.toAlbum(): Album = AlbumMappers.toAlbum(this)

fun TrackInfo.toTrack(): MediaTrack = PlaylistMappers.toTrack(this)

/** BrowseViewModel's call of the name-sorted artist pages. */
suspend fun MusicLibraryFetcher.getArtistsSortedByName(
    serverId: String,
    offset: Int,
    pageSize: Int,
    roleKey: String?,
    onlyStarred: Boolean,
): Result<ArtistPage> = MusicLibraryFetcher.getArtistsSortedByName(this, serverId, offset, pageSize, roleKey, onlyStarred)

/**
 * The route "artist_detail/{artistId}?serverId={serverId}": the artist (MusicLibraryFetcher.getArtist),
 * its albums (MusicLibraryFetcher.getAlbums) and its songs (MusicLibraryFetcher.getTracks) on the given
 * server, else the active one.
 */
class ArtistDetailViewModel(
    private val fetcher: MusicLibraryFetcher,
    private val servers: PlaybackGate,
    savedState: SavedStateHandle,
    private val favorites: ApiCaller,
) : ViewModel() {
    private val artistId: String = savedState.get<String?>("artistId") ?: ""
    private val serverId: String? = savedState.get<String?>("serverId")?.takeIf { it.isNotBlank() }

    private val _artist = MutableStateFlow<ResultState<ArtistDetails>>(ResultState.Loading)
    val artist: StateFlow<ResultState<ArtistDetails>> = _artist.asStateFlow()

    private val _albums = MutableStateFlow<ResultState<List<Album>>>(ResultState.Loading)
    val albums: StateFlow<ResultState<List<Album>>> = _albums.asStateFlow()

    private val _tracks = MutableStateFlow<ResultState<List<MediaTrack>>>(ResultState.Loading)

    /** The artist's songs: the first page of [MusicLibraryFetcher.getTracks] for the artist. */
    val tracks: StateFlow<ResultState<List<MediaTrack>>> = _tracks.asStateFlow()

    /** The server the songs were loaded from, which plays them. */
    private var loadedServer: String? = null

    private val _starred = MutableStateFlow(false)

    /** Whether the artist is starred on its server. */
    val starred: StateFlow<Boolean> = _starred.asStateFlow()

    init {
        load()
    }

    fun load() {
        _artist.value = ResultState.Loading
        _albums.value = ResultState.Loading
        _tracks.value = ResultState.Loading
        viewModelScope.launch {
            val server = server()
            if (server == null || artistId.isBlank()) {
                _artist.value = ResultState.Error("Invalid parameters")
                _albums.value = ResultState.Empty
                _tracks.value = ResultState.Empty
                return@launch
            }
            _artist.value = fetcher.getArtist(server, artistId).fold(
                { _starred.value = it.isStarred; ResultSuccess(it, false, false) }, { ResultState.Error(it.message ?: "加载失败") })
            _albums.value = fetcher.getAlbums(server, artistId, ALBUM_PAGE).fold(
                { if (it.items.isEmpty()) ResultState.Empty else ResultSuccess(it.items, it.hasMore, false) },
                { ResultState.Error(it.message ?: "加载失败") })
            loadedServer = server
            _tracks.value = fetcher.getTracks(server, artistId, 0, TRACK_PAGE).fold(
                { if (it.items.isEmpty()) ResultState.Empty else ResultSuccess(it.items, it.hasMore, false) },
                { ResultState.Error(it.message ?: "加载失败") })
        }
    }

    /** Plays the tapped [track] with the artist's [list] as the queue, on the server they came from. */
    fun play(queue: PlaybackQueueViewModel, track: MediaTrack, list: List<MediaTrack>) {
        loadedServer?.let { queue.playFromList(track, list, it) }
    }

    /**
     * Reads the star again once the artist is loaded: the page is shown again, and another page
     * of the artist (one opened from now playing) may have changed it.
     */
    fun refreshStar() {
        if (_artist.value !is ResultSuccess) return
        viewModelScope.launch {
            val server = server() ?: return@launch
            fetcher.getArtist(server, artistId).onSuccess { _starred.value = it.isStarred }
        }
    }

    /** The route's server, else the active one. */
    private suspend fun server(): String? = serverId ?: servers.currentServer().getOrNull()?.id

    /** Stars the artist on its server, or unstars it when starred; a failure leaves it as it was. */
    fun toggleStar() {
        viewModelScope.launch {
            val wasStarred = _starred.value
            favorites.requestCall(artistId, FavoriteItemType.ARTIST, wasStarred).onSuccess { _starred.value = !wasStarred }
        }
    }

    private companion object {
        const val ALBUM_PAGE = 100
        const val TRACK_PAGE = 100
    }
}
