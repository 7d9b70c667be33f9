/*
 * Loads one more page of a favorites list and merges it into the list the view model already
 * holds. Each branch reads its page number from a counter on the view model and raises a flag flow
 * for the duration of the request. It merges the returned items into the matching list flow with
 * mergeDistinctBy, then sets a "more" flag and, when there is more, advances the counter. A failed
 * result is only logged.
 */
package unnamed

import unnamed.LibrarySource as ValueProducer

class FavoritesLoadMoreCoroutine(
    private val viewModel: FavoritesViewModel,
    private val request: ValueProducer,
    private val kind: Int,
) {

    /**
     * Holds the counter value read at the start of the call, so the advanced value is computed
     * from the page actually requested: requestGeneration 3 requests page 3 and, on a non-empty
     * page with more, sets requestGeneration to 4.
     */
    private var page: Int = 0

    // kind 0 loads the next page of favorite albums, 1 of favorite artists, anything else of favorite songs
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                // Raised before the request and lowered after both the success and the failure
                // paths have run.
                viewModel.editingFlow.value = true
                page = viewModel.requestGeneration
                val pageKey = request.serverId
                val result = FavoritesViewModel.loadAlbum(viewModel, pageKey, page)
                val error: Throwable?
                result.onSuccess { albumPage ->
                    viewModel.selectionFlow.value = FavoritesViewModel.mergeDistinctBy(
                        viewModel,
                        viewModel.selectionFlow.value as List<*>,
                        albumPage.items,
                        ItemKeySelector(15),
                    )
                    // A page reporting hasMore but carrying no items still clears the flag, so an
                    // empty page ends paging.
                    if (albumPage.hasMore && !albumPage.items.isEmpty()) {
                        viewModel.pendingFlow.value = true
                    } else {
                        viewModel.pendingFlow.value = false
                    }
                    if (albumPage.hasMore && !albumPage.items.isEmpty()) {
                        // The counter advances only under the same condition, so after a final or
                        // empty page it keeps its value and a later call requests that page again.
                        viewModel.requestGeneration = page + 1
                    }
                }
                // On failure the onSuccess block is skipped, so the list, the "more" flag and the
                // counter keep their previous values.
                error = result.exceptionOrNull()
                if (error != null) {
                    AppLogger.error(
                        viewModel.logger,
                        "FavoritesViewModel",
                        "收藏专辑加载下一页失败",
                        error,
                    )
                }
                viewModel.editingFlow.value = false
            }
            1 -> {
                // Same flow as the album branch, with busyFlow, syncGeneration, draftFlow and
                // syncingFlow in place of editingFlow, requestGeneration, selectionFlow and
                // pendingFlow.
                viewModel.busyFlow.value = true
                page = viewModel.syncGeneration
                val pageKey = request.serverId
                val result = FavoritesViewModel.loadArtist(viewModel, pageKey, page)
                val error: Throwable?
                result.onSuccess { artistPage ->
                    viewModel.draftFlow.value = FavoritesViewModel.mergeDistinctBy(
                        viewModel,
                        viewModel.draftFlow.value as List<*>,
                        artistPage.items,
                        ItemKeySelector(16),
                    )
                    if (artistPage.hasMore && !artistPage.items.isEmpty()) {
                        viewModel.syncingFlow.value = true
                    } else {
                        viewModel.syncingFlow.value = false
                    }
                    if (artistPage.hasMore && !artistPage.items.isEmpty()) {
                        viewModel.syncGeneration = page + 1
                    }
                }
                error = result.exceptionOrNull()
                if (error != null) {
                    AppLogger.error(
                        viewModel.logger,
                        "FavoritesViewModel",
                        "收藏艺术家加载下一页失败",
                        error,
                    )
                }
                viewModel.busyFlow.value = false
            }
            else -> {
                // Same flow again, using refreshingFlow, loadGeneration, itemsFlow and loadingFlow
                // for songs.
                viewModel.refreshingFlow.value = true
                page = viewModel.loadGeneration
                val pageKey = request.serverId
                val result = FavoritesViewModel.loadSong(viewModel, pageKey, page)
                val error: Throwable?
                result.onSuccess { trackPage ->
                    viewModel.itemsFlow.value = FavoritesViewModel.mergeDistinctBy(
                        viewModel,
                        viewModel.itemsFlow.value as List<*>,
                        trackPage.items,
                        ItemKeySelector(17),
                    )
                    if (trackPage.hasMore && !trackPage.items.isEmpty()) {
                        viewModel.loadingFlow.value = true
                    } else {
                        viewModel.loadingFlow.value = false
                    }
                    if (trackPage.hasMore && !trackPage.items.isEmpty()) {
                        viewModel.loadGeneration = page + 1
                    }
                }
                error = result.exceptionOrNull()
                if (error != null) {
                    AppLogger.error(
                        viewModel.logger,
                        "FavoritesViewModel",
                        "收藏歌曲加载下一页失败",
                        error,
                    )
                }
                viewModel.refreshingFlow.value = false
            }
        }
    }
}
