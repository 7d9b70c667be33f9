package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Paged items of one source (an album, a playlist, an artist… named by its id) for a screen.
 * [open] shows a source: its first page is loaded unless that source is already being requested,
 * loading or loaded (ContinuationTask#0); [loadMore] appends the next page. Pages come from
 * [fetchPage] (source id, page index from 0).
 */
class SourceRequestState<T>(
    private val fetchPage: suspend (sourceId: String, page: Int) -> Result<ListPage<T>>,
) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow<ListLoadState>(ListIdleState)

    @JvmField
    var sourceId: String? = null

    /** True while a page request runs. */
    @JvmField
    var isRequesting = false

    /** The next page to request. */
    @JvmField
    var page = 0

    @JvmField
    var hasMore = true

    @JvmField
    val items = MutableStateFlow<List<T>>(emptyList())

    private var request: Job? = null

    fun open(sourceId: String) {
        viewModelScope.launch(block = ContinuationTask(this, sourceId, null, 0).asLaunchBlock())
    }

    fun loadMore() {
        val id = sourceId ?: return
        if (!isRequesting && hasMore) load(id)
    }

    /**
     * Requests page [page] of [sourceId]. A request still running for an earlier source is
     * cancelled, so its page never lands in this source's items.
     */
    fun load(sourceId: String) {
        request?.cancel()
        isRequesting = true
        // Only the first page shows as loading; later pages keep the list on screen.
        if (page == 0) uiState.value = LoadingState
        val pageIndex = page
        request = viewModelScope.launch {
            loadListPage(pageIndex, items, uiState) { fetchPage(sourceId, pageIndex) }?.let { loaded ->
                page = pageIndex + 1
                hasMore = loaded.hasMore
            }
            isRequesting = false
        }
    }
}
