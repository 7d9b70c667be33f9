/*
 * Builds the discover page and probes a block of hosts. probeAll turns one prefix into 254 probe
 * targets that share one de-duplicated path list, launches a probeHost call for each and waits for
 * all of them. loadViewModel clears the view model, resolves its source, decides from the loaded
 * features which optional sections to show, then starts all five section loads at once. It awaits
 * them in a fixed order, writes items and a per-section state, and derives the overall page state
 * from those.
 */
package unnamed

import cn.lormetro.android.core.ffi.Discovery
import cn.lormetro.android.core.ffi.DiscoveryConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class DiscoverLoader(
    private val libraryRepository: LibraryRepository,
    private val token: String,
    private val retry: ProbeSettings,
    private val registry: ServerRegistry,
    private val expr: ProbeClient,
    private val discovery: Discovery,
    private val config: DiscoveryConfig
) {

    /** Probes the hosts 1..254 under the [token] address prefix in parallel and waits for all of them. */
    suspend fun probeAll(scope: CoroutineScope) {
        // Configured paths without duplicates, always ending with the root path
        val preferred = LinkedHashSet<String>()
        // The set records paths already seen, and the list keeps first-seen order. For example,
        // ["/a", "/b", "/a"] gives ["/a", "/b", "/"], while ["/", "/a"] stays ["/", "/a"].
        val paths = buildList {
            for (path in retry.paths) {
                if (preferred.add(path)) {
                    add(path)
                }
            }
            if (preferred.add("/")) {
                add("/")
            }
        }

        // Suffixes run from 1 to 254, such as prefix.1 and prefix.254. Each target uses the same
        // port, timeout and path list.
        val hosts = buildList(254) {
            for (suffix in 1 until 255) {
                add(ProbeTarget("$token.$suffix", retry.port, retry.timeoutMillis, paths))
            }
        }
        // Every host gets its own coroutine in the caller's scope, and joinAll suspends until all
        // of them have finished.
        hosts.map { host ->
            scope.launch {
                probeHost(registry, expr, libraryRepository, discovery, host, config)
            }
        }.joinAll()
    }

    /** Resets the discover page, loads all sections in parallel and derives the overall page state. */
    suspend fun loadViewModel(viewModel: DiscoverViewModel, scope: CoroutineScope) {
        val loading = SectionState.LOADING
        val success = SectionState.LOADED
        val empty = SectionState.EMPTY
        val failure = SectionState.FAILED
        val hidden = SectionState.HIDDEN
        // Everything is reset before resolving the source, so no items or title from an earlier
        // load remain visible while this one runs.
        viewModel.uiState.value = DiscoverLoading
        viewModel.selectedTab.value = DiscoverTab.TRACKS
        viewModel.title.value = ""
        viewModel.albums.value = emptyList()
        viewModel.tracks.value = emptyList()
        viewModel.day3Items.value = emptyList()
        viewModel.weekItems.value = emptyList()
        viewModel.monthItems.value = emptyList()
        viewModel.historyItems.value = emptyList()
        viewModel.todayState.value = loading
        viewModel.day3State.value = loading
        viewModel.weekState.value = hidden
        viewModel.monthState.value = hidden
        viewModel.historyState.value = hidden
        viewModel.dailyLibraryId.value = null
        // If no source resolves, the method returns here. The page stays in DiscoverLoading with
        // the cleared values.
        val data = viewModel.resolveSource() ?: return
        viewModel.dailyLibraryId.value = data.dailyLibraryId
        viewModel.title.value = data.title
        // A failed feature load becomes null, which hides the week, month and history sections.
        val favorite = viewModel.featureRepository.loadFeatures(data.library).getOrNull()
        viewModel.todayState.value = loading
        viewModel.day3State.value = loading
        viewModel.weekState.value = if (favorite != null && favorite.showWeek) loading else hidden
        viewModel.monthState.value = if (favorite != null && favorite.showMonth) loading else hidden
        viewModel.historyState.value = if (favorite == null || !favorite.showHistory) hidden else loading
        // The page switches to content before any section finishes, so each section can show its
        // own loading state.
        viewModel.uiState.value = DiscoverContent
        // All five loads start concurrently, including those for hidden sections.
        val today = scope.async { viewModel.loadToday(data) }
        val day3 = scope.async { viewModel.loadDay3(data) }
        val week = scope.async { viewModel.loadWeek(data) }
        val month = scope.async { viewModel.loadMonth(data) }
        val history = scope.async { viewModel.loadHistory(data) }

        // Results are awaited in a fixed order: today, day 3, week, month, history.
        today.await()
            .onSuccess { home ->
                viewModel.selectedTab.value = home.tab
                // Only the list that matches the returned tab is kept, and the other is cleared.
                // If the tab is ALBUMS and only tracks came back, the state becomes EMPTY.
                viewModel.tracks.value = if (home.tab == DiscoverTab.TRACKS) home.tracks else emptyList()
                viewModel.albums.value = if (home.tab == DiscoverTab.ALBUMS) home.albums else emptyList()
                viewModel.todayState.value =
                    if (viewModel.tracks.value.isEmpty() && viewModel.albums.value.isEmpty()) empty else success
            }
            .onFailure { viewModel.todayState.value = failure }

        day3.await()
            .onSuccess { items ->
                viewModel.day3Items.value = items
                viewModel.day3State.value = if (items.isEmpty()) empty else success
            }
            .onFailure { viewModel.day3State.value = failure }

        // Hidden sections are still awaited but keep their state
        val weekResult = week.await()
        // The hidden check reads the state set from the features, so a hidden section's result is
        // dropped whatever it contains.
        if (viewModel.weekState.value != hidden) {
            weekResult
                .onSuccess { items ->
                    viewModel.weekItems.value = items
                    viewModel.weekState.value = if (items.isEmpty()) empty else success
                }
                .onFailure { viewModel.weekState.value = failure }
        }

        val monthResult = month.await()
        if (viewModel.monthState.value != hidden) {
            monthResult
                .onSuccess { items ->
                    viewModel.monthItems.value = items
                    viewModel.monthState.value = if (items.isEmpty()) empty else success
                }
                .onFailure { viewModel.monthState.value = failure }
        }

        val historyResult = history.await()
        if (viewModel.historyState.value != hidden) {
            historyResult
                .onSuccess { items ->
                    viewModel.historyItems.value = items
                    viewModel.historyState.value = if (items.isEmpty()) empty else success
                }
                .onFailure { viewModel.historyState.value = failure }
        }

        // Hidden sections are left out, so they do not count toward "all failed" or "all empty".
        val tabStates = listOf(
            viewModel.todayState.value,
            viewModel.day3State.value,
            viewModel.weekState.value,
            viewModel.monthState.value,
            viewModel.historyState.value
        ).filter { it != hidden }
        // Any non-empty list makes the page content, whatever the individual section states are.
        viewModel.uiState.value = if (viewModel.tracks.value.isEmpty() && viewModel.albums.value.isEmpty()
            && viewModel.day3Items.value.isEmpty() && viewModel.weekItems.value.isEmpty()
            && viewModel.monthItems.value.isEmpty() && viewModel.historyItems.value.isEmpty()
        ) {
            when {
                tabStates.isEmpty() -> DiscoverEmpty
                // For example, if today and day 3 both failed and the rest are hidden, the failure
                // is logged with the source ids and the page shows an error.
                tabStates.all { it == failure } -> {
                    AppLog.write(
                        6, "DiscoverViewModel",
                        "\u53d1\u73b0\u9875\u52a0\u8f7d\u5931\u8d25\uff1a\u6240\u6709\u5206\u533a\u5747\u5931\u8d25",
                        null,
                        mapOf(
                            "serverId" to data.serverId,
                            "libraryId" to data.libraryId,
                            "dailyLibraryId" to data.dailyLibraryId
                        )
                    )
                    DiscoverError("\u6570\u636e\u52a0\u8f7d\u5931\u8d25")
                }
                // A mix such as [FAILED, EMPTY] is not all failures, so it gives DiscoverEmpty
                // instead of an error.
                tabStates.all { it == empty || it == failure } -> DiscoverEmpty
                else -> DiscoverContent
            }
        } else {
            DiscoverContent
        }
    }
}
