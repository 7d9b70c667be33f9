/*
 * Two loaders work through shared collaborators. One runs a host probe under a lock, but only
 * while the discovery session has not stopped. The other fills a view model's detail screen from
 * settings and repository queries, then publishes either a loaded or an error state.
 */
package unnamed

import cn.lormetro.android.core.ffi.Discovery
import cn.lormetro.android.core.ffi.DiscoveryConfig

class LibraryLoader(
    private val discoverySession: DiscoverySession,
    private val closableLock: ClosableLock,
    private val discoveryRepository: DiscoveryRepository,
    private val discovery: Discovery,
    private val hostTarget: HostTarget,
    private val discoveryConfig: DiscoveryConfig,
) {
    /**
     * The stopped flag is checked twice: once to skip waiting for the lock, and again after
     * acquiring it.
     */
    suspend fun runDiscovery() {
        val stopped = discoverySession.stopped
        if (stopped) {
            return
        }

        // The lock is acquired outside the try, so release runs only once acquire has returned.
        closableLock.acquire()
        try {
            // The session may have stopped while waiting for the lock.
            if (!discoverySession.stopped) {
                discoveryRepository.probeHost(
                    discovery = discovery,
                    hostTarget = hostTarget,
                    discoveryConfig = discoveryConfig,
                    discoverySession = discoverySession,
                )
            }
        } finally {
            // Releasing in finally keeps a failing probe from leaving the lock held.
            closableLock.release()
        }
    }
}

class LibraryDetailLoader(
    private val viewModel: LibraryViewModel,
    private val sourceId: String,
    private val entryId: String,
) {
    suspend fun load() {
        val state = viewModel.state
        // Any exception, including a failed getOrThrow or a missing library id, ends in
        // DetailError instead of propagating.
        runCatching {
            val settings = viewModel.loadSettings(sourceId)
            viewModel.applySettings(settings)
            // With items hidden, order mode is forced to SEQUENTIAL and the items query below is
            // skipped.
            if (!settings.showItems) {
                viewModel.orderMode.value = OrderMode.SEQUENTIAL
            } else {
                viewModel.prepareItems()
            }

            val libraryId = viewModel.resolveLibraryId(sourceId)
                ?: throw IllegalStateException("\u672a\u627e\u5230\u53ef\u7528\u8d44\u6599\u5e93")
            viewModel.libraryId = libraryId

            // The entry stays null if no entry matches entryId, and is passed to buildEntry as is.
            val entry = viewModel.repository.getEntries(libraryId).getOrThrow()
                .firstOrNull { it.id == entryId }

            // Children and recent items each fetch the first 20 from offset 0, while items fetch
            // the first 50.
            val children = if (settings.showChildren) {
                viewModel.repository.getChildren(
                    libraryId, 0, 20, SortField.NAME, SortOrder.ASCENDING, entryId,
                ).getOrThrow()
            } else {
                null
            }

            val recent = if (settings.showRecent) {
                viewModel.repository.getRecentItems(
                    libraryId, 0, 20, SortField.DATE_ADDED, SortOrder.DESCENDING, entryId,
                ).getOrThrow()
            } else {
                null
            }

            val items = if (settings.showItems) {
                viewModel.repository.getItems(
                    libraryId, 0, 50, SortField.NAME, SortOrder.ASCENDING, entryId,
                ).getOrThrow()
            } else {
                null
            }

            val header = viewModel.buildEntry(entryId, entry, recent?.total, items?.total, settings.extras)
            viewModel.children.value = children?.items ?: emptyList()
            viewModel.items.value = items?.items ?: emptyList()
            // Paging restarts at page 0, and hasMore stays false when items were not loaded.
            viewModel.pageIndex = 0
            viewModel.hasMore = items != null && items.hasMore
            DetailContent(header, recent?.items ?: emptyList())
        }.onSuccess {
            state.value = DetailLoaded(it)
        }.onFailure {
            state.value = DetailError(it.message ?: "\u52a0\u8f7d\u5931\u8d25")
        }
    }
}
