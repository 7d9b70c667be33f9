/*
 * Drives the favourites page. load() resolves a server and library, then fetches the first page of
 * starred tracks, albums and artists in parallel. Each list is published with a has-more flag
 * through state flows. loadMore() reads those flags plus a per-tab in-flight flag before handing
 * further paging to FavoritesLoadMoreCoroutine, and the companion object exposes the repository
 * page loaders and the dedup merge to code outside the instance. activeSource must be set by
 * load() before loadMore() or the companion loaders can work, and the play order is restored at
 * construction and persisted on each change.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.coroutineScope
import unnamed.ArtistSummary as Artist
import unnamed.FavoritesRepository as LibraryRepository
import unnamed.MediaTrack as MediaItem

/**
 * 收藏页面的 ViewModel。
 */
class FavoritesViewModel(
    private val libraryRepository: LibraryRepository,
    private val membershipRepository: PlaybackGate,
    private val settingsRepository: DataRepository,
    val logger: AppLogger
) : ViewModel() {
    /**
     * Starts as Loading; load() sets it back to Loading, then to Error on any failure or to Ready
     * with the resolved source.
     */
    private val uiStateFlow = MutableStateFlow<FavoritesUiState>(FavoritesUiState.Loading)
    val uiState: StateFlow<FavoritesUiState> = uiStateFlow.asStateFlow()

    private val tabFlow = MutableStateFlow(FavoritesTab.TRACKS)
    val tabState: StateFlow<FavoritesTab> = tabFlow.asStateFlow()

    private val serverFlow = MutableStateFlow(selectionOf(null))
    val serverState = serverFlow.asStateFlow()

    /**
     * Tracks list; together with loadingFlow (has more) and refreshingFlow (in flight) it forms
     * the TRACKS triple that loadMore reads.
     */
    val itemsFlow = MutableStateFlow<List<MediaItem>>(emptyList())
    val itemsState: StateFlow<List<MediaItem>> = itemsFlow.asStateFlow()

    /**
     * True when the first tracks page came back full, that is with at least PAGE_SIZE items; a
     * shorter page means the list ended there.
     */
    val loadingFlow = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loadingFlow.asStateFlow()

    val refreshingFlow = MutableStateFlow(false)
    val refreshingState: StateFlow<Boolean> = refreshingFlow.asStateFlow()

    /**
     * Albums list, paired with pendingFlow (has more) and editingFlow (in flight) for the ALBUMS
     * tab.
     */
    val selectionFlow = MutableStateFlow<List<Album>>(emptyList())
    val selectionState: StateFlow<List<Album>> = selectionFlow.asStateFlow()

    val pendingFlow = MutableStateFlow(false)
    val pendingState: StateFlow<Boolean> = pendingFlow.asStateFlow()

    val editingFlow = MutableStateFlow(false)
    val editingState: StateFlow<Boolean> = editingFlow.asStateFlow()

    /**
     * Artists list, paired with syncingFlow (has more) and busyFlow (in flight) for the ARTISTS
     * tab.
     */
    val draftFlow = MutableStateFlow<List<Artist>>(emptyList())
    val draftState: StateFlow<List<Artist>> = draftFlow.asStateFlow()

    val syncingFlow = MutableStateFlow(false)
    val syncingState: StateFlow<Boolean> = syncingFlow.asStateFlow()

    val busyFlow = MutableStateFlow(false)
    val busyState: StateFlow<Boolean> = busyFlow.asStateFlow()

    private val playModeFlow = MutableStateFlow(PlaybackOrder.SEQUENTIAL)
    val playModeState: StateFlow<PlaybackOrder> = playModeFlow.asStateFlow()

    /** 当前库标识。 */
    private var activeSource: LibrarySource? = null

    /**
     * All three counters are reset to 1 in load() each time library resolution succeeds.
     */
    var loadGeneration = 1

    var requestGeneration = 1

    var syncGeneration = 1

    init {
        // 收藏页首次打开时恢复播放模式
        viewModelScope.launch {
            loadPlayMode()
        }
    }

    // 将新拉取的条目追加到现有列表末尾，按 selector 去重保序
    private fun <T, K> mergeDistinctBy(existing: List<T>, incoming: List<T>, selector: (T) -> K): List<T> {
        // Returns the same existing list instance when nothing is added. Example with an identity
        // selector: existing [a, b] and incoming [b, c, c] give seen {a, b}. b is rejected, the
        // first c is added, and the second c is rejected because add returns false, giving [a, b,
        // c].
        if (incoming.isEmpty()) return existing

        val seen = existing.asSequence().map(selector).toHashSet()
        val appended = ArrayList<T>()
        for (item in incoming) {
            if (seen.add(selector(item))) {
                appended.add(item)
            }
        }
        if (appended.isEmpty()) return existing

        return existing + appended
    }

    private suspend fun loadFavoriteAlbumsPage(libraryId: String, nextOffset: Int): Result<List<Album>> {
        // On a timeout withTimeoutOrNull yields null, which becomes a failure, so callers only
        // ever handle a Result; the artist and track pages follow the same pattern.
        return withTimeoutOrNull(FAVORITES_LOAD_TIMEOUT_MS) {
            libraryRepository.getFavoriteAlbums(libraryId, nextOffset)
        } ?: Result.failure(IllegalStateException("收藏专辑加载超时"))
    }

    private suspend fun loadFavoriteArtistsPage(libraryId: String, nextOffset: Int): Result<List<Artist>> {
        return withTimeoutOrNull(FAVORITES_LOAD_TIMEOUT_MS) {
            libraryRepository.getFavoriteArtists(libraryId, nextOffset)
        } ?: Result.failure(IllegalStateException("收藏艺术家加载超时"))
    }

    private suspend fun loadFavoriteTracksPage(libraryId: String, nextOffset: Int): Result<List<MediaItem>> {
        return withTimeoutOrNull(FAVORITES_LOAD_TIMEOUT_MS) {
            libraryRepository.getFavoriteTracks(libraryId, nextOffset)
        } ?: Result.failure(IllegalStateException("收藏歌曲加载超时"))
    }

    /**
     * Tries three lookups in order, each under the 15 s lookup timeout: the current server, then
     * its active library, then the first library in its list. Any failure, a missing server or an
     * empty list sets an Error state and returns null, so load() stops. Example: server s1 with no
     * active library and libraries [L1, L2] yields LibrarySource(s1, L1.id, s1's type).
     */
    private suspend fun resolveActiveLibrary(): LibrarySource? {
        val e = logger
        val f = uiStateFlow
        val selectedServer = (withTimeoutOrNull(SERVER_LOOKUP_TIMEOUT_MS) {
            membershipRepository.currentServer()
        } ?: Result.failure(IllegalStateException("获取活跃服务器超时"))).getOrElse {
            e.error(
                TAG,
                "收藏列表加载失败：获取活跃服务器出错"
            )
            f.value = FavoritesUiState.Error(
                "未找到活动服务器，请先配置服务器"
            )
            return null
        }

        if (selectedServer == null) {
            e.error(
                TAG,
                "收藏列表加载失败：未配置活跃服务器"
            )
            f.value = FavoritesUiState.Error(
                "未找到活动服务器，请先配置服务器"
            )
            return null
        }

        val activeLibraryEntry = (withTimeoutOrNull(SERVER_LOOKUP_TIMEOUT_MS) {
            libraryRepository.getActiveLibrary(selectedServer.serverId)
        } ?: Result.failure(IllegalStateException("获取活动资料库超时"))).getOrElse {
            AppLog.warn("FavoritesViewModel", "收藏列表加载失败：获取活动资料库出错", e.fieldsOf("serverId", selectedServer.serverId))
            f.value = FavoritesUiState.Error(
                "数据加载失败"
            )
            return null
        }
        // An active library wins; the library list is only fetched when there is none.
        if (activeLibraryEntry != null) {
            return LibrarySource(
                selectedServer.serverId,
                activeLibraryEntry.id,
                selectedServer.serverType
            )
        }

        val libraries = (withTimeoutOrNull(SERVER_LOOKUP_TIMEOUT_MS) {
            libraryRepository.loadLibraries(selectedServer.serverId)
        } ?: Result.failure(IllegalStateException("获取资料库列表超时"))).getOrElse {
            AppLog.warn("FavoritesViewModel", "收藏列表加载失败：未找到活动资料库且无法加载资料库列表", e.fieldsOf("serverId", selectedServer.serverId))
            f.value = FavoritesUiState.Error(
                "未找到活动资料库，请先在服务器设置中选择资料库"
            )
            return null
        }
        // A null list is treated the same as an empty one.
        val library = libraries?.firstOrNull()
            ?: run {
                AppLog.warn("FavoritesViewModel", "收藏列表加载失败：资料库列表为空", e.fieldsOf("serverId", selectedServer.serverId))
                f.value = FavoritesUiState.Error(
                    "未找到活动资料库，请先在服务器设置中选择资料库"
                )
                return null
            }

        // 回退到第一个资料库时的标识信息，此处未被使用
        mapOf(
            "serverId" to selectedServer.serverId,
            "libraryId" to library.id
        )
        return LibrarySource(
            selectedServer.serverId,
            library.id,
            selectedServer.serverType
        )
    }

    /**
     * Opens the page: resolves the active library, then loads the first page of starred tracks,
     * albums and artists; later pages come through [loadMore] (FavoritesLoadMoreCoroutine, from
     * page 1 on).
     */
    fun load() {
        viewModelScope.launch {
            uiStateFlow.value = FavoritesUiState.Loading
            val source = resolveActiveLibrary() ?: return@launch
            activeSource = source
            serverFlow.value = selectionOf(source)
            // These resets run only after resolution succeeds; when it fails, the counters and
            // activeSource keep their earlier values.
            loadGeneration = 1
            requestGeneration = 1
            syncGeneration = 1
            // A failed first page of any tab shows the page's error with its retry.
            var failed = false
            // coroutineScope returns only after all three children finish, so the state chosen
            // below sees every tab's result. A failed tab keeps its previous list and flag while
            // the others update.
            coroutineScope {
                launch {
                    loadFavoriteTracksPage(source.libraryId, 0).onSuccess {
                        itemsFlow.value = it
                        loadingFlow.value = it.size >= LibraryRepository.PAGE_SIZE
                    }.onFailure { failed = true }
                }
                launch {
                    loadFavoriteAlbumsPage(source.libraryId, 0).onSuccess {
                        selectionFlow.value = it
                        pendingFlow.value = it.size >= LibraryRepository.PAGE_SIZE
                    }.onFailure { failed = true }
                }
                launch {
                    loadFavoriteArtistsPage(source.libraryId, 0).onSuccess {
                        draftFlow.value = it
                        syncingFlow.value = it.size >= LibraryRepository.PAGE_SIZE
                    }.onFailure { failed = true }
                }
            }
            // One failed tab is enough for the Error state, even when the other two loaded.
            uiStateFlow.value = if (failed) FavoritesUiState.Error("数据加载失败") else FavoritesUiState.Ready(source)
        }
    }

    fun selectTab(tab: FavoritesTab) {
        tabFlow.value = tab
    }

    /** The next page of [tab]'s list, when it has more and none is loading. */
    fun loadMore(tab: FavoritesTab) {
        val source = activeSource ?: return
        // kind is 0 for albums, 1 for artists and 2 for tracks, and is passed on to
        // FavoritesLoadMoreCoroutine.
        val (more, busy, kind) = when (tab) {
            FavoritesTab.ALBUMS -> Triple(pendingFlow, editingFlow, 0)
            FavoritesTab.ARTISTS -> Triple(syncingFlow, busyFlow, 1)
            FavoritesTab.TRACKS -> Triple(loadingFlow, refreshingFlow, 2)
        }
        // Does nothing when the tab has no more items or its in-flight flag is already true; this
        // check does not set the in-flight flag itself.
        if (!more.value || busy.value) return
        viewModelScope.launch { FavoritesLoadMoreCoroutine(this@FavoritesViewModel, source, kind)() }
    }

    companion object {
        /**
         * libraryOf throws IllegalStateException before any request when serverId differs from the
         * current source's server, for example after load() switched servers.
         */
        suspend fun loadAlbum(viewModel: FavoritesViewModel, serverId: String, page: Int): Result<StarredPage<Album>> =
            viewModel.libraryRepository.getFavoriteAlbumsPage(viewModel.libraryOf(serverId), page)

        suspend fun loadArtist(viewModel: FavoritesViewModel, serverId: String, page: Int): Result<StarredPage<Artist>> =
            viewModel.libraryRepository.getFavoriteArtistsPage(viewModel.libraryOf(serverId), page)

        suspend fun loadSong(viewModel: FavoritesViewModel, serverId: String, page: Int): Result<StarredPage<MediaItem>> =
            viewModel.libraryRepository.getFavoriteTracksPage(viewModel.libraryOf(serverId), page)

        /**
         * existing is cast unchecked to List<T>, so callers must pass a list whose items match the
         * type of incoming.
         */
        fun <T, K> mergeDistinctBy(viewModel: FavoritesViewModel, existing: List<*>, incoming: List<T>, selector: (T) -> K): List<T> {
            @Suppress("UNCHECKED_CAST")
            return viewModel.mergeDistinctBy(existing as List<T>, incoming, selector)
        }
    }

    /** The library of the page's source for [serverId]. */
    private fun libraryOf(serverId: String): String =
        activeSource?.takeIf { it.serverId == serverId }?.libraryId ?: error("favourites source changed")

    /** Keeps [order] as the page's play order, saved for the favourites pages opened later. */
    fun setPlayMode(order: PlaybackOrder) {
        // An equal order returns early, so no redundant save is launched; the flow updates at once
        // and the save runs in the background.
        if (order == playModeFlow.value) return
        playModeFlow.value = order
        viewModelScope.launch { settingsRepository.setPlaybackOrder(PlayModeKey.STARRED_TRACKS, order) }
    }

    /**
     * Called once from init; a failed read falls back to SEQUENTIAL and logs the error.
     */
    private suspend fun loadPlayMode() {
        val flow = playModeFlow
        settingsRepository.getPlaybackOrder(PlayModeKey.STARRED_TRACKS).onSuccess { mode ->
            flow.value = mode
        }.onFailure { error ->
            flow.value = PlaybackOrder.SEQUENTIAL
            logger.warn(TAG, "收藏页播放模式读取失败", error)
        }
    }
}

private const val TAG = "FavoritesViewModel"

// 获取活跃服务器与资料库的超时时间
private const val SERVER_LOOKUP_TIMEOUT_MS = 15_000L

// 分页拉取收藏内容的超时时间
private const val FAVORITES_LOAD_TIMEOUT_MS = 20_000L
