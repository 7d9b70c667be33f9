package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A detail screen browsed by key (an artist, a genre, a folder…). [open] switches to a key unless
 * it is already loading or loaded (ContinuationTask#3): it loads the key's [header] and its side
 * [section] (BrowseTask kinds 2 and 0) and starts its paged [items] over. The loaders are the
 * screen's: [fetchHeader], [fetchSection], and [fetchPage] (key, page index from 0).
 */
class KeyedBrowseViewModel<H, S, T>(
    internal val fetchHeader: suspend (key: String) -> Result<H>,
    internal val fetchSection: suspend (key: String) -> Result<List<S>>,
    private val fetchPage: suspend (key: String, page: Int) -> Result<ListPage<T>>,
) : ViewModel() {
    /** The state of the first page of [items]. */
    @JvmField
    val uiState = MutableStateFlow<ListLoadState>(ListIdleState)

    @JvmField
    var currentKey: String? = null

    val header = MutableStateFlow<H?>(null)
    val section = MutableStateFlow<List<S>>(emptyList())
    val items = MutableStateFlow<List<T>>(emptyList())

    private var page = 0
    private var hasMore = true
    private var pageJob: Job? = null

    fun open(key: String) {
        viewModelScope.launch(block = ContinuationTask(this, key, null, 3).asLaunchBlock())
    }

    /** Drops the running page request; the next refresh starts from the first page. */
    fun resetPaging() {
        pageJob?.cancel()
        pageJob = null
        page = 0
        hasMore = true
    }

    /**
     * Loads the next page of the current key, if there is one and none is loading. [force] starts
     * over from the first page, which replaces the items.
     */
    fun refresh(force: Boolean) {
        val key = currentKey ?: return
        if (force) resetPaging() else if (!hasMore || pageJob?.isActive == true) return
        val pageIndex = page
        if (pageIndex == 0) uiState.value = LoadingState
        pageJob = viewModelScope.launch {
            loadListPage(pageIndex, items, uiState) { fetchPage(key, pageIndex) }?.let { loaded ->
                page = pageIndex + 1
                hasMore = loaded.hasMore
            }
        }
    }
}

/**
 * The loads [KeyedBrowseViewModel] starts for a key (ContinuationTask#3), merged into one class:
 * kind 2 its header, kind 0 its side section. A result that arrives after the screen moved to
 * another key is dropped; a failure leaves what is shown.
 */
class BrowseTask(
    private val viewModel: KeyedBrowseViewModel<*, *, *>,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        when (kind) {
            2 -> {
                val header = viewModel.fetchHeader(key).getOrNull() ?: return
                @Suppress("UNCHECKED_CAST")
                if (viewModel.currentKey == key) (viewModel.header as MutableStateFlow<Any?>).value = header
            }
            0 -> {
                val section = viewModel.fetchSection(key).getOrNull() ?: return
                @Suppress("UNCHECKED_CAST")
                if (viewModel.currentKey == key) (viewModel.section as MutableStateFlow<List<Any?>>).value = section
            }
            else -> throw IllegalArgumentException("BrowseTask kind $kind")
        }
    }
}
