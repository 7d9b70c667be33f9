/*
 * Loads one page of artists from the core library. load first resolves libraryKey to a library id,
 * builds a PageCursor from pageOffset and pageSize, and maps the sort field and direction onto the
 * FFI enums. It then sends a GetArtistsRequest with the keyword and hidden flag to that library
 * and returns what getArtists yields. The nine-argument constructor only delegates to the primary
 * one.
 */
package unnamed

import cn.lormetro.android.core.ffi.GetArtistsRequest
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PageCursor
import cn.lormetro.android.core.ffi.SortField
import cn.lormetro.android.core.ffi.SortOrder
import unnamed.LibraryResolver as LibraryIdResolver
import unnamed.MusicLibraryFetcher as MusicLibraryBrowser
import unnamed.SortDirection as LibrarySortOrder

internal class ArtistsPageLoader(
    private val libraryContext: MusicLibraryBrowser,
    private val libraryKey: String,
    private val pageOffset: Int,
    private val pageSize: Int,
    private val sortField: LibrarySortField,
    private val sortOrder: LibrarySortOrder,
    private val keyword: String?,
    private val includeHidden: Boolean
) {
    /** MusicLibraryFetcher's call: the trailing argument is unused. */
    constructor(
        libraryContext: MusicLibraryBrowser, libraryKey: String, pageOffset: Int, pageSize: Int,
        sortField: LibrarySortField, sortOrder: LibrarySortOrder, keyword: String?, includeHidden: Boolean, unused: Any?,
    ) : this(libraryContext, libraryKey, pageOffset, pageSize, sortField, sortOrder, keyword, includeHidden)

    suspend fun load(core: Lormetro) =
        LibraryIdResolver.resolve(core, libraryKey).let { libraryId ->
            val cursor = PageCursor(pageOffset, pageSize)
            // Sort options are mapped to the FFI enums by declaration order
            val field = when (sortField.ordinal) {
                0 -> SortField.NAME
                1 -> SortField.ARTIST
                2 -> SortField.ALBUM
                3 -> SortField.RELEASE_DATE
                4 -> SortField.DURATION
                5 -> SortField.DATE_ADDED
                6 -> SortField.PLAY_COUNT
                7 -> SortField.RANDOM
                else -> throw NoWhenBranchMatchedException()
            }
            // Ordinal 0 gives ascending and 1 gives descending; any other ordinal throws.
            val order = when (sortOrder.ordinal) {
                0 -> SortOrder.ASCENDING
                1 -> SortOrder.DESCENDING
                else -> throw NoWhenBranchMatchedException()
            }
            // The request goes to the library found by the resolver above, not to one named
            // directly by libraryKey.
            core.library(libraryId).getArtists(
                GetArtistsRequest(
                    cursor,
                    null,
                    keyword,
                    includeHidden,
                    field,
                    order
                )
            )
        }
}
