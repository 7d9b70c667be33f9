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
    private val store: DataRepository,
    private val repository: MusicRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing id becomes empty, which load() treats as blank.
     */
    private val playlistId = savedStateHandle.get<String>("playlistId").orEmpty()

    private val _playlist = MutableStateFlow<PlaylistDetail?>(null)
    val playlist: StateFlow<PlaylistDetail?> = _playlist.asStateFlow()

    private val _currentTitle = MutableStateFlow<String?>(null)
    val currentTitle: StateFlow<String?> = _currentTitle.asStateFlow()

    private val _tracks = MutableStateFlow<List<TrackDetail>>(emptyList())
    val tracks: StateFlow<List<TrackDetail>> = _tracks.asStateFlow()

    private val _trackState = MutableStateFlow<PlaylistTracksState>(PlaylistTracksState.Idle)
    val trackState: StateFlow<PlaylistTracksState> = _trackState.asStateFlow()

    private val _sortOrder = MutableStateFlow(PlaybackOrder.SEQUENTIAL)
    val sortOrder: StateFlow<PlaybackOrder> = _sortOrder.asStateFlow()

    private val _isLoading = MutableStateFlow(false)

    private val _errorMessage = MutableStateFlow<String?>(null)

    private val pageSize = 20

    private var currentPage = 0

    init {
        // This fetch does not check playlistId. load() adds the blank-id check and starts its own
        // fetch.
        viewModelScope.launch { fetchPage() }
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
        val result = fetcher.fetchDefault()
        if (result is PlaylistDetail) {
            applyResult(page = currentPage, items = result.tracks, hasMore = false, reset = reset)
        }
        // Not reached if fetchDefault throws, so the flag then stays true.
        _isLoading.value = false
    }

    private suspend fun loadStoredValue() = store.fetch().getOrNull()?.value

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
}
