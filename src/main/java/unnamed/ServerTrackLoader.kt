/*
 * Loads one page of tracks from a server after making that server the active one.
 */
package unnamed

import cn.lormetro.android.core.ffi.GetTracksRequest
import cn.lormetro.android.core.ffi.LibrarySemanticFilter
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PageCursor
import cn.lormetro.android.core.ffi.TracksResponse

suspend fun Lormetro.loadTracks(
    serverId: String,
    offset: Int,
    limit: Int,
    semanticFilter: LibrarySemanticFilter?
): TracksResponse {
    // Activation must come first, because the library id is read from the active context next.
    servers().activateServer(serverId)
    val context = activeContext()
    // Converts the item offset to a page index, rounding down: offset 40 with limit 20 gives page
    // 2, and a limit of 0 divides by 1, so offset 40 gives page 40.
    return library(context.libraryId).getTracks(
        GetTracksRequest(
            cursor = PageCursor(
                page = offset / limit.coerceAtLeast(1),
                pageSize = limit
            ),
            artistId = null,
            albumId = null,
            genreId = null,
            sortBy = null,
            sortOrder = null,
            semanticFilter = semanticFilter
        )
    ) as TracksResponse
}
