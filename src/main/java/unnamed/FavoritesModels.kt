package unnamed

import cn.lormetro.android.core.ffi.AlbumsResponse
import cn.lormetro.android.core.ffi.ArtistsResponse
import cn.lormetro.android.core.ffi.LibraryInfo
import cn.lormetro.android.core.ffi.ServerType
import cn.lormetro.android.core.ffi.TracksResponse

/** What the favourites page shows: loading, a failure, or the lists of the library [source]. */
sealed class FavoritesUiState {
    object Loading : FavoritesUiState()
    data class Error(val message: String) : FavoritesUiState()
    data class Ready(val source: LibrarySource) : FavoritesUiState()
}

/** The server and library the favourites come from. */
data class LibrarySource(val serverId: String, val libraryId: String, val serverType: ServerType)

/** FavoritesViewModel's selected source (null before the first load). */
fun selectionOf(source: LibrarySource?): LibrarySource? = source

/** One page of starred items and whether another follows. */
data class StarredPage<T>(val items: List<T>, val hasMore: Boolean)

/** The de-duplication key of a favourites list entry: 15 an album's id, 16 an artist's, 17 a track's. */
class ItemKeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        15 -> (item as Album).id
        16 -> (item as ArtistSummary).id
        else -> (item as MediaTrack).id
    }
}

/**
 * The starred albums, artists and tracks of a library, a page at a time (StarredPageFetcher on the
 * core), and the active library of a server (FavoritesViewModel's "LibraryRepository").
 */
class FavoritesRepository(private val core: ResultDispatcher, private val libraries: LibraryLookup) {
    suspend fun getActiveLibrary(serverId: String): Result<LibraryInfo?> = libraries.getLibrary(serverId)

    suspend fun loadLibraries(serverId: String): Result<List<LibraryInfo>?> = libraries.getLibraries(serverId)

    suspend fun getFavoriteAlbums(libraryId: String, page: Int): Result<List<Album>> = getFavoriteAlbumsPage(libraryId, page).map { it.items }

    suspend fun getFavoriteArtists(libraryId: String, page: Int): Result<List<ArtistSummary>> = getFavoriteArtistsPage(libraryId, page).map { it.items }

    suspend fun getFavoriteTracks(libraryId: String, page: Int): Result<List<MediaTrack>> = getFavoriteTracksPage(libraryId, page).map { it.items }

    suspend fun getFavoriteAlbumsPage(libraryId: String, page: Int): Result<StarredPage<Album>> =
        core.runWithDispatcher { StarredPageFetcher(libraryId, page, PAGE_SIZE, 0).invoke(it) as AlbumsResponse }
            .map { StarredPage(it.items.map(AlbumMappers::toAlbum), it.nextCursor != null) }

    suspend fun getFavoriteArtistsPage(libraryId: String, page: Int): Result<StarredPage<ArtistSummary>> =
        core.runWithDispatcher { StarredPageFetcher(libraryId, page, PAGE_SIZE, 1).invoke(it) as ArtistsResponse }
            .map { StarredPage(it.items.map { a -> ArtistSummary(a.id, a.name, a.albumCount, a.trackCount, a.thumbnailUrl, a.starred, a.biography) }, it.nextCursor != null) }

    suspend fun getFavoriteTracksPage(libraryId: String, page: Int): Result<StarredPage<MediaTrack>> =
        core.runWithDispatcher { StarredPageFetcher(libraryId, page, PAGE_SIZE, 2).invoke(it) as TracksResponse }
            .map { StarredPage(it.items.map(PlaylistMappers::toTrack), it.nextCursor != null) }

    companion object {
        const val PAGE_SIZE = 50
    }
}

fun AppLogger.fieldsOf(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)

fun AppLog.warn(tag: String, message: String, fields: Map<String, Any?>) = AppLog.log(tag, message, fields, 5)
