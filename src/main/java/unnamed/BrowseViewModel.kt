/*
 * Pages a server's artist list, sorted by name, into StateFlows that the screen collects. The
 * open, setKeyword and setFlagged functions start over: reset cancels the running load and clears
 * the accumulated list, then loadPage fetches again. The loadMore and reloadPage functions call
 * loadPage on the current server without calling reset. loadPage reads the keyword and flagged
 * filters, asks the repository for the page at pageIndex and adds it to selectionState. It then
 * publishes the whole accumulated list in items.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ArtistDetails as MusicItem
import unnamed.ArtistLayout as vs

class BrowseViewModel(
    private val repository: MusicLibraryFetcher,
    private val settings: PlaybackGate,
    private val helper: Any?,
) : ViewModel() {

    /**
     * Index of the next page to request. It is 0 after reset and goes up by one for each page
     * received.
     */
    private var pageIndex: Int = 0
    /**
     * Set from the last response's finished flag, and false after reset. While it is false,
     * loadMore does nothing.
     */
    private var hasMore: Boolean = false
    private val pageSize: Int = 20
    /**
     * Holds the server id that open resolved. Every later load uses it.
     */
    private var currentUrl: String? = null
    /**
     * True during a repository call, so loadMore doesn't start an overlapping page load.
     */
    private var loading = false
    /**
     * The latest load's job, which reset cancels before a new list starts.
     */
    private var loadJob: Job? = null

    private val itemsState = MutableStateFlow<RequestState<List<MusicItem>>>(RequestState.Idle)
    val items: StateFlow<RequestState<List<MusicItem>>> = itemsState.asStateFlow()

    private val busyState = MutableStateFlow(true)
    val busy: StateFlow<Boolean> = busyState.asStateFlow()

    private val filterState = MutableStateFlow(emptyList<String>())
    val filter: StateFlow<List<String>> = filterState.asStateFlow()

    private val keywordState = MutableStateFlow<String?>(null)
    val keyword: StateFlow<String?> = keywordState.asStateFlow()

    private val flaggedState = MutableStateFlow(false)
    val flagged: StateFlow<Boolean> = flaggedState.asStateFlow()

    // Items accumulated across all pages loaded so far
    private val selectionState = MutableStateFlow(emptyList<MusicItem>())

    private val layoutState = MutableStateFlow(vs.GRID)
    val layout: StateFlow<vs> = layoutState.asStateFlow()

    private val pinnedState = MutableStateFlow(false)
    val pinned: StateFlow<Boolean> = pinnedState.asStateFlow()

    /**
     * Shows the artists of [serverId] (the active server's when null) from the first page (the
     * screen's first load; a second call for the same server keeps what is loaded, except the
     * starred-only list: an artist's page may have starred or unstarred one since).
     */
    fun open(serverId: String?) {
        viewModelScope.launch {
            val id = serverId ?: settings.currentServer().getOrNull()?.id
            if (id == null) {
                itemsState.value = RequestState.Failure("尚未配置音乐服务器")
                return@launch
            }
            // For the same server with the starred filter off, the loaded list is kept. With the
            // filter on, the list is reloaded.
            if (currentUrl == id && !flaggedState.value) return@launch
            currentUrl = id
            reset()
            loadPage(id, reset = true, preserveOld = false)
        }
    }

    /** Appends the next page when more remain and no load is running. */
    fun loadMore() {
        val url = currentUrl ?: return
        if (loading || !hasMore) return
        loadJob = viewModelScope.launch { loadPage(url, reset = false, preserveOld = true) }
    }

    /**
     * 重新请求当前页，根据传入的 preserveOld 决定是否保留旧数据。
     */
    fun reloadPage(preserveOld: Boolean) {
        val url = currentUrl ?: return
        // 直接启动一个后台任务进行加载
        loadJob = viewModelScope.launch { loadPage(url, reset = true, preserveOld = preserveOld) }
    }

    private suspend fun loadPage(filterUrl: String, reset: Boolean, preserveOld: Boolean): Boolean {
        if (!reset) {
            val current = itemsState.value
            if (current is RequestState.Success) {
                // When scrolling, the shown items stay in place and only loadingMore is raised.
                itemsState.value = current.copy(loadingMore = true)
            }
        } else if (!preserveOld) {
            // With preserveOld, the old list stays visible until the result replaces it.
            itemsState.value = RequestState.Idle
        }

        loading = true
        // The filters are read once, so both requests of this load use the same values even if a
        // setter changes them meanwhile.
        val keywordValue = keywordState.value
        val flaggedValue = flaggedState.value
        val result = repository.getArtistsSortedByName(filterUrl, pageIndex, pageSize, keywordValue, flaggedValue)
        result.onSuccess { request ->
            var newData = selectionState.value + request.items
            hasMore = request.finished.not()
            pageIndex += 1
            // A reset load whose first page says finished and holds at most pageSize items
            // requests one more page. For example, 12 finished items lead to a request for page 1.
            // If that returns 5, the list shows 17, and hasMore follows the second response. A
            // failed second request is ignored.
            if (reset && request.finished && newData.size <= pageSize) {
                val secondPageResult = repository.getArtistsSortedByName(filterUrl, pageIndex, pageSize, keywordValue, flaggedValue)
                secondPageResult.onSuccess { secondPage ->
                    if (secondPage.items.isNotEmpty()) newData = newData + secondPage.items
                    hasMore = secondPage.finished.not()
                    pageIndex += 1
                }
            }
            loading = false
            selectionState.value = newData
            // An empty accumulated list is published as Error, not as an empty Success.
            itemsState.value =
                if (newData.isEmpty()) RequestState.Error
                else RequestState.Success(newData, finished = hasMore.not(), loadingMore = false)
        }.onFailure { error ->
            loading = false
            // Only a fresh load without old items shows the failure. Otherwise the list stays and
            // loadingMore drops. Since pageIndex wasn't advanced, a later loadMore asks for the
            // same page again.
            if (reset && !preserveOld) {
                itemsState.value = RequestState.Failure(error.message ?: "加载失败")
            } else {
                // 如果是滚动加载失败，保持现有数据，允许用户重试滚动
                val current = itemsState.value
                if (current is RequestState.Success) {
                    itemsState.value = current.copy(loadingMore = false)
                }
            }
        }
        // The filter setters use this result to decide whether to roll their value back.
        return result.isSuccess
    }

    private suspend fun reset() {
        // A load still running would add its page, of the old filter, to the new list.
        loadJob?.cancel()
        // Stores the caller's own job, so the next reset cancels this load.
        loadJob = currentCoroutineContext()[Job]
        pageIndex = 0
        hasMore = false
        selectionState.value = emptyList()
        itemsState.value = RequestState.Idle
    }

    fun setKeyword(value: String) {
        // An unchanged keyword triggers no refetch.
        if (keywordState.value == value) return
        val current = keywordState.value
        keywordState.value = value
        viewModelScope.launch {
            // Before open has set a server, the keyword is only stored for the next load.
            val url = currentUrl ?: return@launch
            reset()
            val loaded = loadPage(url, reset = true, preserveOld = false)
            // On failure, only the keyword is restored, and items keeps the Failure state.
            if (!loaded) keywordState.value = current
        }
    }

    fun setFlagged(enabled: Boolean) {
        if (flaggedState.value == enabled) return
        val current = flaggedState.value
        flaggedState.value = enabled
        viewModelScope.launch {
            val url = currentUrl ?: return@launch
            reset()
            val loaded = loadPage(url, reset = true, preserveOld = false)
            // Same rollback as for the keyword: items still shows the Failure state.
            if (!loaded) flaggedState.value = current
        }
    }
}
