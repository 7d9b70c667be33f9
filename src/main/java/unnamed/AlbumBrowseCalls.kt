package unnamed

import cn.lormetro.android.core.ffi.AlbumsResponse
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.ServerType
import cn.lormetro.android.core.ffi.TrackInfo
import cn.lormetro.android.core.ffi.TracksResponse
import cn.lormetro.android.core.ffi.AlbumInfo as CoreAlbum

/** An album as the album list and LormetroRepository hand it out. */
data class Album(
    val id: String,
    val name: String,
    val artist: String,
    val artistId: String,
    val year: Int?,
    val trackCount: Int,
    val durationSecs: Int,
    val coverUrl: String?,
    val starred: Boolean,
)

/** One page of albums: [items] on this page, [total] in all, and whether more follow. */
data class AlbumPage(
    val items: List<Album>,
    val total: Int,
    val hasMore: Boolean,
)

/** The fields a library list can be sorted by (the core's SortField, in LibraryQueryCoroutine's order). */
enum class LibrarySortField { NAME, ARTIST, ALBUM, RELEASE_DATE, DURATION, DATE_ADDED, PLAY_COUNT, RANDOM }

enum class SortDirection { ASCENDING, DESCENDING }

/** LormetroRepository's mappings of the core's albums and tracks to the app's models. */
object AlbumMappers {
    @JvmStatic
    fun toAlbum(info: CoreAlbum): Album =
        Album(
            id = info.id,
            name = info.name,
            artist = info.artistsDisplay.ifBlank { info.artistName },
            artistId = info.artistId,
            year = info.year,
            trackCount = info.trackCount,
            durationSecs = info.durationSecs,
            coverUrl = info.thumbnailUrl,
            starred = info.starred,
        )

    @JvmStatic
    fun toTrack(info: TrackInfo): MediaTrack = PlaylistMappers.toTrack(info)
}

/** What AlbumViewModel's screen shows above the tracks (its "AlbumInfo"). */
data class AlbumHeader(
    val id: String,
    val name: String,
    val artist: String,
    val description: String,
    val songs: List<Any?>,
    val year: String,
    val coverUrl: String?,
    val isFavorite: Boolean,
    val isNavigationEnabled: Boolean,
)

/** A list load: loading, nothing there, failed, or [ResultSuccess]. */
sealed class ResultState<out T> {
    object Loading : ResultState<Nothing>()
    object Empty : ResultState<Nothing>()
    data class Error(val message: String) : ResultState<Nothing>()

    fun isBusy(): Boolean = this is Loading || (this is ResultSuccess<*> && isLoadingMore)
}

/** Loaded [data]; [hasMore] when a further page can be asked for, [isLoadingMore] while it is. */
data class ResultSuccess<out T>(val data: T, val hasMore: Boolean, val isLoadingMore: Boolean) : ResultState<T>()

/** The library sections a server type may lack. */
enum class MediaCategory { ALBUM, ARTIST, GENRE, FOLDER }

/**
 * Whether a server of [type] has [category] in its library: audiobook servers list books, not
 * albums or artists; folders are a Subsonic-family feature. An unknown type supports nothing.
 */
fun supportsCategory(type: ServerType?, category: MediaCategory): Boolean = when (type) {
    null -> false
    ServerType.AUDIOBOOKSHELF -> false
    else -> when (category) {
        MediaCategory.FOLDER -> type == ServerType.NAVIDROME || type == ServerType.SUBSONIC || type == ServerType.LOCAL_FILE
        else -> true
    }
}

/** The saved server with this id (AlbumViewModel's server lookup). */
suspend fun PlaybackGate.findServer(serverId: String?): Result<LormetroServerConfig?> =
    if (serverId.isNullOrBlank()) Result.success(null) else fetchByKey(serverId)

/** The active server. */
suspend fun PlaybackGate.currentServer(): Result<LormetroServerConfig?> = fetchDefault()

val LormetroServerConfig.type: ServerType get() = serverType

/** The server's id, or the active server's when [serverId] is null or blank. */
private suspend fun Lormetro.serverOrActive(serverId: String?): String =
    serverId?.takeIf { it.isNotBlank() }
        ?: servers().activeServer()?.id
        ?: throw IllegalStateException("No server is set up")

/** One album of the server's active library. */
suspend fun Lormetro.getAlbum(serverId: String, albumId: String): CoreAlbum =
    library(LibraryResolver.resolve(this, serverOrActive(serverId))).getAlbum(albumId) as CoreAlbum?
        ?: throw IllegalStateException("Album $albumId not found")

/** Page [page] (from 0) of [pageSize] tracks of an album, in the album's order (TrackPageLoader kind 0). */
suspend fun Lormetro.getTracks(serverId: String?, albumId: String, page: Int, pageSize: Int): TracksResponse =
    TrackPageLoader(null, serverOrActive(serverId), page, pageSize, albumId, 0).invoke(this) as TracksResponse

/**
 * The albums of the server's active library from [offset], [pageSize] at a time, sorted: the first
 * commit's queryAlbumsPage, whose cursor takes the page's index.
 */
suspend fun Lormetro.getAlbums(
    serverId: String,
    offset: Int,
    pageSize: Int,
    sort: LibrarySortField,
    direction: SortDirection,
): AlbumsResponse = queryAlbumsPage(serverOrActive(serverId), offset / pageSize.coerceAtLeast(1), pageSize, sort, direction) as AlbumsResponse
