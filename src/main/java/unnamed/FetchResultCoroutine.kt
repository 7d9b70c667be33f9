/*
 * Both suspending fetches ask the view model's libraryRepository for data keyed by the server's
 * serverId.
 */
package unnamed

class FetchResultCoroutine(
    private val viewModel: LibraryFetchViewModel,
    private val server: ServerEntry,
) {
    suspend fun fetchLibrary() =
        viewModel.libraryRepository.getLibrary(server.serverId)

    suspend fun fetchLibraryStats() =
        viewModel.libraryRepository.getLibraryStats(server.serverId)
}
