/*
 * Four independent suspend helpers, each writing only to the object it is given. One pages tracks
 * into a TrackLoadState, one feeds a flow into a shared indexed channel, one turns settled scroll
 * positions into load-more calls, and one clears caches while reporting progress through a UI
 * state flow.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

/**
 * Loads one page of tracks. Page 0 replaces the list and reports its own loading and error states;
 * later pages are merged into the tracks already shown.
 */
suspend fun loadTrackPage(state: TrackLoadState, page: Int, serverId: String, sourceId: String) {
    if (page == 0) {
        state.stateFlow.value = TrackPageState.Loading
    }
    // Each call requests one page of at most 50 tracks.
    val result = state.repository.getTracks(serverId, sourceId, page, 50)
    result.onSuccess { pageData ->
        val filtered = pageData.items.filter { track ->
            val filter = state.filter
            if (filter == null) {
                true
            } else {
                // A track is kept when its trimmed title equals the filter's trimmed title, or its
                // trimmed subtitle equals the filter's trimmed subtitle. Blank values never match,
                // so a filter with title "  " and subtitle "A" keeps only tracks whose subtitle
                // trims to "A".
                val filterTitle = filter.title.trim().toString()
                val filterSubtitle = filter.subtitle.trim().toString()
                val trackTitle = track.title.trim().toString()
                val trackSubtitle = track.subtitle.trim().toString()
                (filterTitle.isNotEmpty() && trackTitle.isNotEmpty() && filterTitle == trackTitle) ||
                    (filterSubtitle.isNotEmpty() && trackSubtitle.isNotEmpty() && filterSubtitle == trackSubtitle)
            }
        }
        var tracks = filtered.sortedWith(TrackOrderComparator(8))
        if (page == 0) {
            // The query is seeded from the first sorted track's subtitle only on page 0, and only
            // when no query is set yet.
            if (state.queryFlow.value.isEmpty() && tracks.isNotEmpty()) {
                state.queryFlow.value = tracks.first().subtitle
            }
        } else {
            // A later page is appended to the tracks already held and the whole list is re-sorted,
            // so new items can land before earlier ones.
            tracks = (state.tracksFlow.value + tracks).sortedWith(TrackOrderComparator(9))
        }
        state.tracksFlow.value = tracks
        val hasMore = pageData.hasMore
        state.hasMore = hasMore
        state.hasMoreFlow.value = hasMore
        state.page = page
        // Empty versus Loaded is judged on the full list, not on this page.
        state.stateFlow.value = if (state.tracksFlow.value.isEmpty()) TrackPageState.Empty else TrackPageState.Loaded
    }
    val error = result.exceptionOrNull()
    // A failure on a later page changes nothing visible: tracks, hasMore and page keep their old
    // values.
    if (error != null && page == 0) {
        state.hasMoreFlow.value = false
        state.stateFlow.value = TrackPageState.Error(error.message ?: "Failed to load tracks")
    }
    // Runs after both success and failure, so loading is cleared on either outcome.
    state.loading = false
}

/**
 * Forwards every value of one flow to the shared channel; the last collector to finish closes it.
 */
suspend fun collectIndexedFlow(
    flows: Array<out Flow<Any?>>,
    index: Int,
    nonClosed: AtomicInteger,
    resultChannel: SendChannel<IndexedValue<Any?>>,
) {
    try {
        flows[index].collect(IndexedChannelCollector(resultChannel, index))
    } finally {
        // Decrementing in finally counts collectors that fail or are cancelled too. nonClosed must
        // start at the number of collectors sharing the channel; with three flows, only the third
        // to finish closes it.
        if (nonClosed.decrementAndGet() == 0) {
            resultChannel.close()
        }
    }
}

/**
 * Watches the list position and runs the load-more action on the settled values.
 */
suspend fun observeScrollForMore(
    scrollState: TrackListScrollState,
    threshold: Int,
    pager: TrackListPager,
    onLoadMore: LoadMoreHandler,
) {
    // Repeated positions are dropped, and a position passes on only after 150 ms without change.
    // collectLatest then cancels a running load-more action whenever a newer value arrives.
    val positions = snapshotFlow(ScrollPositionReader(scrollState, 2)).distinctUntilChanged().debounce(150L)
    ThresholdFlow(positions, threshold, pager).collectLatest(LoadMoreAction(onLoadMore, pager, null, 10))
}

/**
 * Clears the cache, then the image cache, and reports the outcome in the UI state.
 */
suspend fun clearCaches(viewModel: StorageSettingsViewModel) {
    viewModel.uiState.update {
        it.copy(isClearingCache = true, errorMessage = null, noticeMessage = null, cacheCleared = false)
    }
    val result = viewModel.clearCache()
    if (result.isSuccess) {
        // The image cache is cleared only after the main cache clear succeeds.
        val imageResult = viewModel.imageCache.clear()
        viewModel.uiState.update {
            // cacheCleared ends true only when both clears succeed; a failed image clear sets an
            // error message instead.
            val imageFailed = imageResult.isFailure
            it.copy(
                errorMessage = if (!imageFailed) null else "\u56fe\u7247\u7f13\u5b58\u6e05\u7406\u5931\u8d25",
                cacheCleared = !imageFailed,
            )
        }
        viewModel.refreshCacheUsage()
    }
    // On a failed main clear, cacheCleared stays false from the reset at the start.
    if (result.exceptionOrNull() != null) {
        viewModel.uiState.update { it.copy(errorMessage = "\u7f13\u5b58\u6e05\u7406\u5931\u8d25") }
    }
    viewModel.uiState.update { it.copy(isClearingCache = false) }
}
