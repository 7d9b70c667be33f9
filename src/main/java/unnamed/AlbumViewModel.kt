/*
 * Holds an album screen's state: a header seeded from navigation arguments, a paged track list,
 * and whether the resolved server's type supports albums. On creation it resolves the server id,
 * computes that flag, then loads page 0 in pages of 20. loadMore appends later pages onto
 * tracksList, and currentPage holds the next index to request. albumCache is one companion map
 * shared by all instances.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AlbumHeader as AlbumInfo
import unnamed.LormetroRepository as MusicRepository

class AlbumViewModel(
    private val repository: MusicRepository,
    private val remoteSource: PlaybackGate,
    private val localSource: Any?,
    private val mediaSource: Any?,
    savedState: SavedStateHandle
) : ViewModel() {

    /**
     * A missing id becomes an empty string, which loadAlbum treats as blank and turns into an
     * error state without any fetch.
     */
    private val albumId: String = savedState.get<String?>("albumId").let { a -> a ?: "" }
    /**
     * Mutable because loadAlbumInternal replaces it with the resolved id, and loadMore reuses that
     * stored value for later pages.
     */
    private var serverId: String? = savedState.get<String?>("serverId")

    /**
     * Name, artist, year and cover come from the arguments, so the header shows before any fetch;
     * the favorite flag is false when the cache has no entry for this id.
     */
    private val albumUiState = MutableStateFlow(
        AlbumInfo(
            id = albumId,
            name = savedState.get<String?>("albumName") ?: "",
            artist = savedState.get<String?>("artistName") ?: "",
            description = "",
            songs = emptyList(),
            year = savedState.get<String?>("year") ?: "",
            coverUrl = savedState.get<String?>("thumbnailUrl"),
            isFavorite = albumCache[albumId] ?: false,
            isNavigationEnabled = false
        )
    )
    val albumUiStateFlow = albumUiState.asStateFlow()

    private val tracksState = MutableStateFlow<ResultState<List<Any?>>>(ResultState.Loading)
    val tracksStateFlow = tracksState.asStateFlow()

    private val tracksList = MutableStateFlow<List<Any?>>(emptyList())

    private val sortMode = MutableStateFlow<PlaybackOrder>(PlaybackOrder.SEQUENTIAL)
    val sortModeFlow = sortMode.asStateFlow()

    /**
     * Starts true; resolveAlbumInfo then overwrites it with whether the server type supports
     * albums.
     */
    private val loadingState = MutableStateFlow(true)
    val loadingStateFlow = loadingState.asStateFlow()

    /**
     * Index of the next page to request: after page 0 returns items, it becomes 1.
     */
    private var currentPage = 0
    private val pageSize = 20

    /**
     * loadAlbum fetches page 0 with reset once serverId is resolved, or shows the error for a blank album id.
     */
    init {
        loadAlbum(serverId)
    }

    fun loadAlbum(paramServerId: String?) {
        if (albumId.isBlank()) {
            tracksState.update { ResultState.Error("Invalid parameters") }
            return
        }
        viewModelScope.launch {
            loadAlbumInternal(paramServerId)
        }
    }

    /** The album's next page of tracks, appended to those shown, while the last page said there are more. */
    fun loadMore() {
        val current = tracksState.value
        // isLoadingMore is set before the launch, so repeated calls are ignored while a page is in
        // flight.
        if (current is ResultSuccess && current.hasMore && !current.isLoadingMore) {
            tracksState.value = current.copy(isLoadingMore = true)
            viewModelScope.launch { loadTracksPage(serverId, currentPage, reset = false) }
        }
    }

    private suspend fun loadAlbumInternal(paramServerId: String?) {
        // The id must be stored first, because the album-support check, the fetch and later
        // loadMore calls all read it.
        serverId = resolveServerId(paramServerId)
        resolveAlbumInfo(serverId)
        loadTracksPage(serverId, 0, reset = true)
    }

    private suspend fun initialLoad() {
        loadTracksPage(serverId, 0, reset = true)
    }

    private suspend fun loadTracksPage(
        serverId: String?,
        page: Int,
        reset: Boolean
    ) {
        val result = repository.fetchTracks(serverId, albumId, page, pageSize)
        result.onSuccess { trackPage ->
            val data = trackPage.items
            val hasMore = trackPage.hasMore
            if (reset) {
                // A reset that returns nothing yields Empty and leaves tracksList unchanged.
                if (data.isEmpty()) {
                    tracksState.update { ResultState.Empty }
                } else {
                    tracksList.value = data
                    tracksState.update { ResultSuccess(data, hasMore, false) }
                }
            } else {
                // Example: 20 items shown plus a page of 15 gives 35 items, with hasMore taken
                // from the newest page.
                val appended = tracksList.value + data
                tracksList.value = appended
                tracksState.update { ResultSuccess(appended, hasMore, false) }
            }
            // An empty page leaves currentPage unchanged, so the next loadMore asks for the same
            // index again.
            if (trackPage.items.isNotEmpty()) {
                currentPage = page + 1
            }
        }
        result.onFailure { error ->
            if (reset) {
                tracksState.update { ResultState.Error(error.message ?: "加载失败") }
            } else {
                // 追加失败时保留已有列表，只结束加载标记
                val current = tracksState.value
                // Clearing isLoadingMore lets loadMore retry the same page, since currentPage did
                // not advance.
                if (current is ResultSuccess) {
                    tracksState.update { current.copy(isLoadingMore = false) }
                }
            }
        }
    }

    // 根据服务器类型判断是否支持专辑，结果写入 loadingState
    private suspend fun resolveAlbumInfo(serverId: String?) {
        // If the id is not found, the current server's type is used only when its id matches;
        // otherwise supportsCategory gets null.
        var serverType = remoteSource.findServer(serverId).getOrNull()?.type
        if (serverType == null) {
            val current = remoteSource.currentServer().getOrNull()
            serverType = if (current != null && current.id == serverId) current.type else null
        }
        loadingState.value = supportsCategory(serverType, MediaCategory.ALBUM)
    }

    // 传入的 serverId 为空时改用当前服务器的 id
    private suspend fun resolveServerId(paramServerId: String?): String? {
        if (paramServerId != null && !paramServerId.isBlank()) {
            return paramServerId
        }
        return remoteSource.currentServer().getOrNull()?.id
    }

    companion object {
        @JvmField
        val albumCache = ConcurrentHashMap<String, Boolean>()
    }
}
