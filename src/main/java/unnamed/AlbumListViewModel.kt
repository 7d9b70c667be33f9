package unnamed

import androidx.lifecycle.SavedStateHandle

/**
 * The route "albums_list?discoverPreset={discoverPreset}": the active server's albums by name,
 * [PAGE_SIZE] at a time, through LormetroRepository.searchAlbums (the core's
 * LibraryBrowser.getAlbums); with the preset recently_added (Discover's "view all"), newest added
 * first. [loadMore] appends the next page while the last one said more follow.
 */
class AlbumListViewModel(
    private val repository: LormetroRepository,
    servers: PlaybackGate,
    savedState: SavedStateHandle,
) : PagedListViewModel<Album>(servers, PAGE_SIZE) {
    private val newest = savedState.get<String?>("discoverPreset").equals("recently_added", ignoreCase = true)

    init {
        refresh()
    }

    override suspend fun fetchPage(serverId: String, offset: Int, limit: Int) =
        repository.searchAlbums(
            serverId, offset, limit,
            if (newest) LibrarySortField.DATE_ADDED else LibrarySortField.NAME,
            if (newest) SortDirection.DESCENDING else SortDirection.ASCENDING,
        )
            .map { page -> page.items to page.hasMore }

    private companion object {
        const val PAGE_SIZE = 40
    }
}
