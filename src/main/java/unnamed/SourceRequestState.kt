package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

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
            val result = try {
                fetchPage(sourceId, pageIndex)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // A request cancelled while the fetch could not be interrupted drops its page.
            ensureActive()
            result.onSuccess { loaded ->
                items.value = if (pageIndex == 0) loaded.items else items.value + loaded.items
                page = pageIndex + 1
                hasMore = loaded.hasMore
                uiState.value = LoadedState
            }.onFailure { error ->
                // A failed later page leaves the loaded items; the same page can be asked again.
                if (pageIndex == 0) {
                    uiState.value = ListErrorState(error.message ?: "\u52a0\u8f7d\u5931\u8d25")
                }
            }
            isRequesting = false
        }
    }
}
