/*
 * Selects one library fetch by kind and returns its Result. Kinds 1, 3 and the default first check
 * a matching visibility state on the view model; when that state is HIDDEN they return an empty
 * successful list and skip the store call.
 */
package unnamed

internal class ItemLoader(
    private val kind: Int,
    private val source: DiscoverViewModel,
    private val request: ItemRequest,
) {

    suspend fun invokeSuspend(): Result<Any?> {
        // Any kind outside 0 to 3, negatives included, falls through to the top-tracks branch.
        return when (kind) {
            0 -> source.libraryStore.fetchDailyRecommendations(request.lookup)
            1 -> if (source.menuState.value != LoadState.HIDDEN) {
                source.libraryStore.fetchAlbums(request.key, 10)
            } else {
                Result.success(emptyList<Any?>())
            }
            2 -> source.libraryStore.fetchArtistAlbums(request.key, 10)
            3 -> if (source.shareState.value != LoadState.HIDDEN) {
                source.libraryStore.fetchPlaylistTracks(request.key, 3)
            } else {
                Result.success(emptyList<Any?>())
            }
            else -> {
                if (source.downloadState.value != LoadState.HIDDEN) {
                    source.libraryStore.fetchTopTracks(request.key, 3)
                } else {
                    Result.success(emptyList<Any?>())
                }
            }
        }
    }
}
