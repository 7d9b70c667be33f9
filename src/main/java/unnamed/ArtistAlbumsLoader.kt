/*
 * Loads one page of an artist's albums from the library resolved for serverId: page 0, holding up
 * to pageSize items.
 */
package unnamed

import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PageCursor
import unnamed.LibraryResolver as LibraryIdResolver

class ArtistAlbumsLoader(
    private val repository: MusicLibraryFetcher,
    private val serverId: String,
    private val artistId: String,
    private val pageSize: Int
) {
    /** MusicLibraryFetcher's call: every album of any artist when [artistId] is null; the trailing argument is unused. */
    constructor(repository: MusicLibraryFetcher, serverId: String, artistId: String?, pageSize: Int, unused: Any?) :
        this(repository, serverId, artistId ?: "", pageSize)

    suspend fun load(lormetro: Lormetro): Any? {
        // The library id is resolved again on every call rather than stored.
        val libraryId = LibraryIdResolver.resolve(lormetro, serverId)
        val library = lormetro.library(libraryId)
        val cursor = PageCursor(page = 0, pageSize = pageSize)
        return library.getArtistAlbums(artistId, cursor)
    }
}
