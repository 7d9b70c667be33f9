/*
 * Fetches one page of starred items from a named library on the Lormetro client. The kind field
 * decides whether the page holds albums, artists or tracks, and every request uses a cursor built
 * from the same offset and page size.
 */
package unnamed

import cn.lormetro.android.core.ffi.GetStarredAlbumsRequest
import cn.lormetro.android.core.ffi.GetStarredArtistsRequest
import cn.lormetro.android.core.ffi.GetStarredTracksRequest
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PageCursor

class StarredPageFetcher(
    private val libraryName: String,
    private val pageOffset: Int,
    private val pageSize: Int,
    private val kind: Int
) : suspend (Lormetro) -> Any? {
    override suspend fun invoke(client: Lormetro): Any? {
        val library = client.library(libraryName)
        // Kind 0 selects albums and kind 1 selects artists. Any other value, including negative
        // ones, selects tracks.
        return when (kind) {
            0 -> library.getStarredAlbumsPage(GetStarredAlbumsRequest(PageCursor(pageOffset, pageSize)))
            1 -> library.getStarredArtistsPage(GetStarredArtistsRequest(PageCursor(pageOffset, pageSize)))
            else -> library.getStarredTracksPage(GetStarredTracksRequest(PageCursor(pageOffset, pageSize)))
        }
    }
}
