/*
 * Holds a search screen's query, category and result state, and runs searches against the active
 * server's library. Query and category changes pass through one combined collector in init. It
 * cancels the previous search with collectLatest, then either resets to idle for a blank query or
 * calls the private search. onSearch reruns the current query in its own job. Each search first
 * resolves the default server and its library, writing an error state and stopping if either is
 * missing or failing, then maps the repository result to an empty, results or error state.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.LibraryLookup as LibraryRepository
import unnamed.SearchResultIdle as SearchIdle

class SearchViewModel2(
    private val searchRepo: SearchResultMapper,
    private val serverRepo: PlaybackGate,
    private val libraryRepo: LibraryRepository,
    private val logger: AppLogger
) : ViewModel() {

    /**
     * Starts empty, so the collector's first emission is blank and the results stay SearchIdle
     * until something is typed.
     */
    private val _queryFlow = MutableStateFlow("")
    val queryFlow: StateFlow<String> = _queryFlow.asStateFlow()

    private val _resultFlow = MutableStateFlow<SearchUiState>(SearchIdle)
    val resultFlow: StateFlow<SearchUiState> = _resultFlow.asStateFlow()

    private val _typeFlow = MutableStateFlow(SearchCategory.ALL)
    val typeFlow: StateFlow<SearchCategory> = _typeFlow.asStateFlow()

    // The screen (SearchScreensKt) and DispatchLambda #0/#1 read the three flows as Java fields.
    @JvmField val queryState: MutableStateFlow<String> = _queryFlow
    /**
     * These are the same mutable instances as the private flows, not read-only views, so writes
     * through them reach the collector just as the setters' writes do.
     */
    @JvmField val resultState: MutableStateFlow<SearchUiState> = _resultFlow
    @JvmField val typeState: MutableStateFlow<SearchCategory> = _typeFlow

    /** Stores the typed query; the collector below searches it (a blank one clears the results). */
    fun onQueryChanged(query: String) {
        _queryFlow.value = query
    }

    /** The search that [onSearch] started; a new query or category cancels it too. */
    private var searchAgain: Job? = null

    /** The keyboard's search action and the retry button: searches the current query again. */
    fun onSearch() {
        val query = _queryFlow.value
        // Blank queries are left to the collector, which has already set SearchIdle for them.
        if (query.isBlank()) return
        // Cancelling first keeps at most one rerun job alive.
        searchAgain?.cancel()
        searchAgain = viewModelScope.launch { search(query, _typeFlow.value) }
    }

    fun onSearchTypeChanged(type: SearchCategory) {
        // A new category re-emits the combined pair, so the current query is searched again;
        // setting the same category again is ignored by the StateFlow, so no search runs.
        _typeFlow.value = type
    }

    fun onClear() {
        // The empty query alone would make the collector emit idle; setting idle here too shows it
        // at once.
        _queryFlow.value = ""
        _resultFlow.value = SearchIdle
    }

    companion object {
        /** EventHandler#14: runs one search of the view model (its private search). */
        @JvmStatic
        suspend fun search(viewModel: SearchViewModel2, query: String, type: SearchCategory) =
            viewModel.search(query, type)
    }

    init {
        viewModelScope.launch {
            // combine emits as soon as both StateFlows hold values, which they always do, and
            // again on each change of either. collectLatest cancels the running block, including
            // an in-flight search, when a new pair arrives.
            combine(_queryFlow, _typeFlow) { query, type -> query to type }
                .collectLatest { (query, type) ->
                    searchAgain?.cancel()
                    if (query.isBlank()) {
                        _resultFlow.value = SearchIdle
                    } else {
                        search(query, type)
                    }
                }
        }
    }

    private suspend fun search(query: String, type: SearchCategory) {
        // Loading is shown before the server lookup, so a missing server also passes through
        // Loading before its error.
        _resultFlow.value = SearchLoading
        // When resolveSource returns null it has already written the error state, so nothing more
        // is done here.
        val source = resolveSource() ?: return
        searchRepo.search(source.library.id, query, type)
            .onSuccess { searchResult ->
                _resultFlow.value = if (searchResult.isEmpty()) {
                    SearchEmpty(query)
                } else {
                    SearchResults(searchResult, query)
                }
            }
            .onFailure { e ->
                AppLog.logError(
                    6, "SearchViewModel", "搜索失败", e,
                    mapOf(
                        "query" to query,
                        "type" to type.name,
                        "serverId" to source.serverId,
                        "libraryId" to source.library.id
                    )
                )
                _resultFlow.value = SearchError(e.toErrorMessage())
            }
    }

    private suspend fun resolveSource(): ServerEntry? {
        val serverResult = serverRepo.fetchDefault()
        // A failed lookup and a missing default server show the same message to the user but write
        // separate log lines.
        if (serverResult.isFailure) {
            logger.error("SearchViewModel", "搜索失败：获取活动服务器出错")
            _resultFlow.value = SearchError("未找到活动服务器，请先配置服务器")
            return null
        }
        val server = serverResult.getOrNull()
        if (server == null) {
            logger.error("SearchViewModel", "搜索失败：未配置活动服务器")
            _resultFlow.value = SearchError("未找到活动服务器，请先配置服务器")
            return null
        }
        // The library is looked up per server id; a failing lookup and a missing library show
        // different messages.
        val libraryResult = libraryRepo.getLibrary(server.serverId)
        if (libraryResult.isFailure) {
            AppLog.logWarning(
                "SearchViewModel", "搜索失败：获取活动资料库出错",
                mapOf("serverId" to server.serverId), 4
            )
            _resultFlow.value = SearchError("数据加载失败")
            return null
        }
        val library = libraryResult.getOrNull()
        if (library == null) {
            AppLog.logWarning(
                "SearchViewModel", "搜索失败：未找到活动资料库",
                mapOf("serverId" to server.serverId), 4
            )
            _resultFlow.value = SearchError("未找到活动资料库，请先在服务器设置中选择资料库")
            return null
        }
        // Pairs the server id with the resolved library, whose id is what the search call
        // receives.
        return ServerEntry(server.serverId, library)
    }
}
