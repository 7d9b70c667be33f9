package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The route "albums_list" (J9): the active server's albums by name, [PAGE_SIZE] at a time, through
 * LormetroRepository.searchAlbums (the core's LibraryBrowser.getAlbums). [loadMore] appends the next
 * page while the last one said more follow.
 */
class AlbumListViewModel(
    private val repository: LormetroRepository,
    private val servers: PlaybackGate,
) : ViewModel() {
    private val _state = MutableStateFlow<ResultState<List<Album>>>(ResultState.Loading)
    val state: StateFlow<ResultState<List<Album>>> = _state.asStateFlow()

    private var serverId: String? = null
    private var loading = false

    init {
        refresh()
    }

    /** Loads the first page again (also the retry after a failure). */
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
            try {
                val id = serverId ?: servers.currentServer().getOrNull()?.id
                if (id == null) {
                    _state.value = ResultState.Error("尚未配置音乐服务器")
                    return@launch
                }
                serverId = id
                repository.searchAlbums(id, offset, PAGE_SIZE, LibrarySortField.NAME, SortDirection.ASCENDING)
                    .onSuccess { page ->
                        val before = (_state.value as? ResultSuccess)?.data.takeIf { offset > 0 } ?: emptyList()
                        val all = before + page.items
                        _state.value = if (all.isEmpty()) ResultState.Empty else ResultSuccess(all, page.hasMore, false)
                    }
                    .onFailure { error ->
                        val current = _state.value
                        // A failed further page keeps what is shown; a failed first page is an error.
                        _state.value = if (offset > 0 && current is ResultSuccess) {
                            current.copy(isLoadingMore = false)
                        } else {
                            ResultState.Error(error.message ?: "加载失败")
                        }
                    }
            } finally {
                loading = false
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 40
    }
}
