package unnamed

/**
 * The route "albums_list" (J9): the active server's albums by name, [PAGE_SIZE] at a time, through
 * LormetroRepository.searchAlbums (the core's LibraryBrowser.getAlbums). [loadMore] appends the next
 * page while the last one said more follow.
 */
class AlbumListViewModel(
    private val repository: LormetroRepository,
    servers: PlaybackGate,
) : PagedListViewModel<Album>(servers, PAGE_SIZE) {
    init {
        refresh()
    }

    override suspend fun fetchPage(serverId: String, offset: Int, limit: Int) =
        repository.searchAlbums(serverId, offset, limit, LibrarySortField.NAME, SortDirection.ASCENDING)
            .map { page -> page.items to page.hasMore }

    private companion object {
        const val PAGE_SIZE = 40
    }
}
