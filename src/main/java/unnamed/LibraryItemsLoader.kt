/*
 * Reads the first page of albums or tracks from the library that a source maps to. Each function
 * resolves the library id through the repository, opens that library on the Lormetro handle and
 * sends a request whose cursor starts at offset 0 with page as the limit. The functions differ
 * only in sort field, sort order and semantic filter, and each returns only the items of the
 * response.
 */
package unnamed

import cn.lormetro.android.core.ffi.GetAlbumsRequest
import cn.lormetro.android.core.ffi.GetTracksRequest
import cn.lormetro.android.core.ffi.LibrarySemanticFilter
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PageCursor
import cn.lormetro.android.core.ffi.SortField
import cn.lormetro.android.core.ffi.SortOrder

/**
 * Requests a random selection with no sort field or order; page is an item count, so page 10
 * yields at most 10 albums counted from the first.
 */
suspend fun loadRandomAlbums(repository: MusicLibraryRepository, lormetro: Lormetro, sourceId: String, page: Int): List<AlbumDto> {
    return lormetro.library(repository.resolveLibraryId(lormetro, sourceId)).getAlbums(GetAlbumsRequest(
        null,
        null,
        PageCursor(
            offset = 0u,
            limit = page.toUInt()
        ),
        null,
        null,
        LibrarySemanticFilter.RANDOM
    )).items
}

/**
 * Orders albums by date added, newest first, with no semantic filter.
 */
suspend fun loadNewestAlbums(repository: MusicLibraryRepository, lormetro: Lormetro, sourceId: String, page: Int): List<AlbumDto> {
    return lormetro.library(repository.resolveLibraryId(lormetro, sourceId)).getAlbums(
        GetAlbumsRequest(
            null,
            null,
            PageCursor(
                offset = 0u,
                limit = page.toUInt()
            ),
            SortField.DATE_ADDED,
            SortOrder.DESCENDING,
            null
        )
    ).items
}

/**
 * Applies the recently played filter with descending order and no explicit sort field.
 */
suspend fun loadRecentlyPlayedTracks(repository: MusicLibraryRepository, lormetro: Lormetro, sourceId: String, page: Int): List<TrackDto> {
    return lormetro.library(repository.resolveLibraryId(lormetro, sourceId)).getTracks(
        GetTracksRequest(
            artistFilter = null,
            albumFilter = null,
            userData = null,
            cursor = PageCursor(
                offset = 0u,
                limit = page.toUInt()
            ),
            sortField = null,
            sortOrder = SortOrder.DESCENDING,
            semanticFilter = LibrarySemanticFilter.RECENTLY_PLAYED
        )
    ).items
}

/**
 * Same request shape as the recently played loader, with the most played filter instead.
 */
suspend fun loadMostPlayedTracks(repository: MusicLibraryRepository, lormetro: Lormetro, sourceId: String, page: Int): List<TrackDto> {
    return lormetro.library(repository.resolveLibraryId(lormetro, sourceId)).getTracks(
        GetTracksRequest(
            artistFilter = null,
            albumFilter = null,
            userData = null,
            cursor = PageCursor(
                offset = 0u,
                limit = page.toUInt()
            ),
            sortField = null,
            sortOrder = SortOrder.DESCENDING,
            semanticFilter = LibrarySemanticFilter.MOST_PLAYED
        )
    ).items
}
