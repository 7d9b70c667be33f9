/*
 * Builds paged, sorted album and track requests for a Lormetro library and returns the library's
 * result. Both functions map the local sort key and direction to the library enums by ordinal, so
 * the two enum orders must stay aligned; an unmapped ordinal reports through ErrorUtil and yields
 * null. Albums resolve the library from the server id, while tracks first activate the server and
 * then read the library id from the active context.
 */
package unnamed

import cn.lormetro.android.core.ffi.GetAlbumsRequest
import cn.lormetro.android.core.ffi.GetTracksRequest
import cn.lormetro.android.core.ffi.LibrarySemanticFilter
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PageCursor
import cn.lormetro.android.core.ffi.SortField
import cn.lormetro.android.core.ffi.SortOrder
import unnamed.LibraryResolver as LibraryIdResolver
import unnamed.LibrarySortField as SortKey

suspend fun Lormetro.queryAlbumsPage(
    serverId: String,
    offset: Int,
    pageSize: Int,
    sortBy: SortKey,
    sortOrder: SortDirection
): Any? {
    val libraryId = LibraryIdResolver.resolve(this, serverId)
    val pageCursor = PageCursor(offset, pageSize)

    // Because the mapping goes by ordinal, reordering SortKey entries changes the field sent, e.g.
    // ordinal 3 always becomes RELEASE_DATE.
    val sortField = when (sortBy.ordinal) {
        0 -> SortField.NAME
        1 -> SortField.ARTIST
        2 -> SortField.ALBUM
        3 -> SortField.RELEASE_DATE
        4 -> SortField.DURATION
        5 -> SortField.DATE_ADDED
        6 -> SortField.PLAY_COUNT
        7 -> SortField.RANDOM
        else -> {
            ErrorUtil.noWhenBranch()
            return null
        }
    }

    val sortOrderEnum = when (sortOrder.ordinal) {
        0 -> SortOrder.ASCENDING
        1 -> SortOrder.DESCENDING
        else -> {
            ErrorUtil.noWhenBranch()
            return null
        }
    }

    val request = GetAlbumsRequest(
        null, null,
        pageCursor,
        sortField,
        sortOrderEnum,
        null
    )
    return library(libraryId).getAlbums(request)
}

suspend fun Lormetro.queryTracksPage(
    serverId: String,
    offset: Int,
    pageSize: Int,
    sortBy: SortKey?,
    sortOrder: SortDirection?,
    filter: LibrarySemanticFilter?
): Any? {
    // Unlike the album query, this activates the server and takes the library from the active
    // context read afterwards.
    servers().activateServer(serverId)
    val activeContext = activeContext()
    val pageCursor = PageCursor(offset, pageSize)

    // A null sort key or direction passes null into the request; only a non-null unknown ordinal
    // aborts with null.
    val sortField = when (sortBy?.ordinal) {
        null -> null
        0 -> SortField.NAME
        1 -> SortField.ARTIST
        2 -> SortField.ALBUM
        3 -> SortField.RELEASE_DATE
        4 -> SortField.DURATION
        5 -> SortField.DATE_ADDED
        6 -> SortField.PLAY_COUNT
        7 -> SortField.RANDOM
        else -> {
            ErrorUtil.noWhenBranch()
            return null
        }
    }

    val sortOrderEnum = when (sortOrder?.ordinal) {
        null -> null
        0 -> SortOrder.ASCENDING
        1 -> SortOrder.DESCENDING
        else -> {
            ErrorUtil.noWhenBranch()
            return null
        }
    }

    val request = GetTracksRequest(
        null, null, null,
        pageCursor,
        sortField,
        sortOrderEnum,
        filter
    )
    return library(activeContext.libraryId).getTracks(request)
}
