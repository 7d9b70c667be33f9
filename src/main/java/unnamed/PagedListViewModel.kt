package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A list of the active server's items loaded [pageSize] at a time: [refresh] loads the first page
 * again (also the retry after a failure), [loadMore] appends the next page while the last one said
 * more follow. [fetchPage] loads one page (its items, and whether more follow). Subclasses call
 * [refresh] once their own fields are set.
 */
abstract class PagedListViewModel<T>(
    private val servers: PlaybackGate,
    private val pageSize: Int,
) : ViewModel() {
    private val _state = MutableStateFlow<ResultState<List<T>>>(ResultState.Loading)
    val state: StateFlow<ResultState<List<T>>> = _state.asStateFlow()
    private var loading = false

    /** The server the list was loaded from (a tapped item plays or opens from it). */
    var serverId: String? = null
        private set

    protected abstract suspend fun fetchPage(serverId: String, offset: Int, limit: Int): Result<Pair<List<T>, Boolean>>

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
                fetchPage(id, offset, pageSize)
                    .onSuccess { (items, hasMore) ->
                        val before = (_state.value as? ResultSuccess)?.data.takeIf { offset > 0 } ?: emptyList()
                        val all = before + items
                        _state.value = if (all.isEmpty()) ResultState.Empty else ResultSuccess(all, hasMore, false)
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
}
