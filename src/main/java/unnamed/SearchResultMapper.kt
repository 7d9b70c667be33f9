/*
 * Runs a search through the dispatcher and turns each hit into a SearchResultItem. A failed Result
 * from the dispatcher passes through map unchanged, and an empty hit list gives an empty
 * successful list.
 */
package unnamed

import cn.lormetro.android.core.ffi.SearchItemType

class SearchResultMapper(
    private val repository: ResultDispatcher
) {
    suspend fun search(
        query: String,
        category: String,
        filter: SearchFilter,
    ): Result<List<SearchResultItem>> {
        return repository.runWithDispatcher { lormetro ->
            lormetro.search(query, category, filter)
        }.map { hits ->
            hits.map { hit ->
                val type = when (hit.itemType) {
                    SearchItemType.ARTIST -> SearchType2.ARTIST
                    SearchItemType.ALBUM -> SearchType2.ALBUM
                    SearchItemType.TRACK -> SearchType2.TRACK
                    SearchItemType.PLAYLIST -> SearchType2.PLAYLIST
                }
                // All fields except type are copied from the hit as they are.
                SearchResultItem(
                    id = hit.id, 
                    type = type, 
                    title = hit.title, 
                    subtitle = hit.subtitle, 
                    artistName = hit.artistName, 
                    albumName = hit.albumName, 
                    thumbnailUrl = hit.thumbnailUrl, 
                    durationSecs = hit.durationSecs
                )
            }
        }
    }
}
