package unnamed

import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PageCursor

class ArtistAlbumsLoader(
    private val repository: MusicLibraryFetcher,
    private val serverId: String,
    private val artistId: String,
    private val pageSize: Int
) {
    suspend fun load(lormetro: Lormetro): Any {
        // The library id is resolved again on every load.
        val libraryId = LibraryIdResolver.resolve(lormetro, serverId)
        val library = lormetro.library(libraryId)
        // Only the first page is loaded: offset 0, at most pageSize albums.
        val cursor = PageCursor(offset = 0.toUInt(), limit = pageSize.toUInt())
        return library.getArtistAlbums(artistId, cursor)
    }
}
