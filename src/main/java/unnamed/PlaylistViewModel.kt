package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PlaylistViewModel(
    private val fetcher: PlaybackGate,
    val store: DataRepository,
    val repository: MusicRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing id becomes empty, which load() treats as blank.
     */
    val playlistId = savedStateHandle.get<String>("playlistId").orEmpty()

    private val _playlist = MutableStateFlow<PlaylistDetail?>(null)
    val playlist: StateFlow<PlaylistDetail?> = _playlist.asStateFlow()

    private val _currentTitle = MutableStateFlow<String?>(null)
    val currentTitle: StateFlow<String?> = _currentTitle.asStateFlow()

    private val _tracks = MutableStateFlow<List<TrackDetail>>(emptyList())
    val tracks: StateFlow<List<TrackDetail>> = _tracks.asStateFlow()

    private val _trackState = MutableStateFlow<PlaylistTracksState>(PlaylistTracksState.Idle)
    val trackState: StateFlow<PlaylistTracksState> = _trackState.asStateFlow()

    /** The loaded tracks as a paged list (ActionDispatcher #1 loads more, LyricsFetchContinuation fills it). */
    @JvmField val listState = MutableStateFlow<ResultState<List<TrackDetail>>>(ResultState.Loading)
    val resultState: MutableStateFlow<ResultState<List<TrackDetail>>> get() = listState

    /** The server the playlist is read from (the active server, looked up once). */
    val selectionState = MutableStateFlow<String?>(null)

    /** The next page to load. */
    val page: Int get() = currentPage

    private val _sortOrder = MutableStateFlow(PlaybackOrder.SEQUENTIAL)
    val sortOrder: StateFlow<PlaybackOrder> = _sortOrder.asStateFlow()
    val sortState: MutableStateFlow<PlaybackOrder> get() = _sortOrder

    private val _isLoading = MutableStateFlow(false)

    private val _errorMessage = MutableStateFlow<String?>(null)

    val pageSize = 20

    private var currentPage = 0

    init {
        // This fetch does not check playlistId. load() adds the blank-id check and starts its own
        // fetch.
        viewModelScope.launch { LyricsFetchContinuation(1, this@PlaylistViewModel).invoke() }
        load()
    }

    fun load() {
        if (playlistId.isBlank()) {
            _tracks.value = emptyList()
            currentPage = 0
            _trackState.value = PlaylistTracksState.Error("参数缺失，无法加载")
            return
        }
        viewModelScope.launch {
            fetchPage()
        }
    }

    private suspend fun fetchPage(reset: Boolean = false) {
        _isLoading.value = true
        // Only a PlaylistDetail result is applied. Any other result leaves the tracks and state
        // untouched.
        val serverId = selectionState.value ?: fetchServerId()?.also { selectionState.value = it }
        if (serverId == null) {
            showError("未找到活动服务器，请先配置服务器")
        } else {
            repository.getPlaylistDetail(playlistId, serverId).onSuccess { detail ->
                _playlist.value = detail
                _currentTitle.value = detail.name
            }
            // The first page starts over; LyricsFetchContinuation appends it to the emptied list.
            currentPage = 0
            _tracks.value = emptyList()
            listState.value = ResultState.Loading
            LyricsFetchContinuation(0, this).invoke()
            if (listState.value is ResultState.Loading) showError("数据加载失败")
        }
        // Not reached if fetchDefault throws, so the flag then stays true.
        _isLoading.value = false
    }

    private suspend fun loadStoredValue() = store.getPlaybackOrder(PlayModeKey.PLAYLIST).getOrNull()

    /** Keeps [order] as the page's play order, saved for the playlist pages opened later. */
    fun setPlayMode(order: PlaybackOrder) {
        if (order == _sortOrder.value) return
        _sortOrder.value = order
        viewModelScope.launch { store.setPlaybackOrder(PlayModeKey.PLAYLIST, order) }
    }

    private fun applyResult(
        page: Int,
        items: List<TrackDetail>,
        hasMore: Boolean,
        reset: Boolean,
    ) {
        // Without reset, items are appended. For example, 20 existing plus 5 new gives 25.
        val appended = if (reset) items else _tracks.value + items
        _tracks.value = appended
        // Advances by one for each applied result, whatever page was passed.
        currentPage = page + 1
        _trackState.value = when {
            // Empty is reported only when the combined list is empty.
            appended.isEmpty() -> PlaylistTracksState.Empty
            else -> PlaylistTracksState.Success(
                items = appended,
                hasMore = hasMore,
                refreshing = false,
            )
        }
    }

    /** ActionDispatcher #1: the next page, from a loaded list that has more and is not already loading. */
    fun loadMore() {
        val current = listState.value
        if (current is ResultSuccess && current.hasMore && !current.isLoadingMore) {
            listState.value = current.copy(isLoadingMore = true)
            viewModelScope.launch { LyricsFetchContinuation(0, this@PlaylistViewModel).invoke() }
        }
    }

    /**
     * The track action sheet's "remove from playlist": takes [track] out of this playlist on
     * the server (MusicRepository.requestSearch, PlaylistOperation kind 2, the core's
     * PlaylistManager.removeSongsFromPlaylist), then loads the playlist again from its first page.
     */
    fun removeTrack(track: TrackDetail) {
        viewModelScope.launch {
            repository.requestSearch(playlistId, listOf(track.id))
                .onSuccess { fetchPage() }
                .onFailure { _errorMessage.value = it.message ?: "移除失败" }
        }
    }

    /** ActionDispatcher #2 (the retry button): loads the playlist again from its first page. */
    fun reload() = load()

    private suspend fun fetchServerId(): String? = fetcher.fetchDefault().getOrNull()?.serverId

    private fun showError(message: String) {
        listState.value = ResultState.Error(message)
        _trackState.value = PlaylistTracksState.Error(message)
    }

    companion object {
        /** LyricsFetchContinuation: the active server's id, or null without one. */
        suspend fun fetchPage(viewModel: PlaylistViewModel): String? = viewModel.fetchServerId()

        /** LyricsFetchContinuation: appends one loaded page of [tracks]. */
        fun applyPage(viewModel: PlaylistViewModel, page: Int, tracks: List<TrackDetail>, hasMore: Boolean, reset: Boolean) {
            viewModel.applyResult(page, tracks, hasMore, reset)
            val all = viewModel._tracks.value
            viewModel.listState.value = if (all.isEmpty()) ResultState.Empty else ResultSuccess(all, hasMore, false)
        }
    }
}
