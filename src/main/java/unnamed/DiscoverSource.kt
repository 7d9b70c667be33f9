package unnamed

import cn.lormetro.android.core.ffi.AlbumsResponse
import cn.lormetro.android.core.ffi.DailyRecommendationKind
import cn.lormetro.android.core.ffi.DailyRecommendationResponse
import cn.lormetro.android.core.ffi.GetAlbumsRequest
import cn.lormetro.android.core.ffi.GetTracksRequest
import cn.lormetro.android.core.ffi.LibraryInfo
import cn.lormetro.android.core.ffi.LibrarySemanticFilter
import cn.lormetro.android.core.ffi.LibraryType
import cn.lormetro.android.core.ffi.PageCursor
import cn.lormetro.android.core.ffi.ServerType
import cn.lormetro.android.core.ffi.SortField
import cn.lormetro.android.core.ffi.SortOrder
import cn.lormetro.android.core.ffi.TracksResponse

// The Discover page and the daily recommendation: what DiscoverViewModel shows, from the
// core's LibraryBrowser of a library.

/** The discover page's overall state: loading, failed (with the step's message), or loaded. */
sealed class LoadState {
    object Loading : LoadState()
    data class Error(val message: String) : LoadState()
    object Loaded : LoadState()
}

/** The discover page's lists. */
enum class DiscoverTab { TRACKS, ALBUMS }

/** The server and library the discover page was loaded for; [sectionId] is the library id too. */
data class DiscoverState(
    val serverId: String,
    val serverType: ServerType,
    val libraryId: String,
    val sectionId: String,
    val libraryType: LibraryType,
)

/** DiscoverViewModel's name for a library's kind. */
val LibraryInfo.type: LibraryType get() = libraryType

/** DiscoverViewModel's name for the active server lookup. */
suspend fun PlaybackGate.getActiveServer(): Result<LormetroServerConfig?> = fetchDefault()

/**
 * The discover page's sections of one library (DiscoverViewModel's "MusicLibraryRepository"):
 * today's recommendation, the newest albums, the recently played songs, and a playlist's songs.
 */
class DiscoverSource(private val runner: ResultDispatcher) {
    /**
     * Today's recommendation of the library (the core keeps one pick a day): its kind, and its songs,
     * or albums when the library's daily recommendation kind is albums.
     */
    suspend fun dailyRecommendation(libraryId: String, limit: Int): Result<Triple<DailyRecommendationKind, List<MediaTrack>, List<Album>>> =
        runner.runWithDispatcher { core ->
            val response = core.library(libraryId).getDailyRecommendation(null, limit) as DailyRecommendationResponse
            Triple(response.kind, response.tracks.map(AlbumMappers::toTrack), response.albums.map(AlbumMappers::toAlbum))
        }

    /** The [limit] albums added last. */
    suspend fun newestAlbums(libraryId: String, limit: Int): Result<List<Album>> =
        runner.runWithDispatcher { core ->
            val request = GetAlbumsRequest(null, null, PageCursor(0, limit), SortField.DATE_ADDED, SortOrder.DESCENDING, null)
            (core.library(libraryId).getAlbums(request) as AlbumsResponse).items.map(AlbumMappers::toAlbum)
        }

    /** The [limit] songs played last. */
    suspend fun recentlyPlayed(libraryId: String, limit: Int): Result<List<MediaTrack>> =
        runner.runWithDispatcher { core ->
            val request = GetTracksRequest(null, null, null, PageCursor(0, limit), null, null, LibrarySemanticFilter.RECENTLY_PLAYED)
            (core.library(libraryId).getTracks(request) as TracksResponse).items.map(AlbumMappers::toTrack)
        }

    /** The first [limit] songs of a playlist of the library (pickRecommendation's queue). */
    suspend fun fetchTracks(libraryId: String, playlistId: String, limit: Int): Result<List<MediaTrack>> =
        runner.runWithDispatcher { core ->
            val page = core.library(libraryId).getPlaylistTracksPage(playlistId, PageCursor(0, limit)) as TracksResponse
            page.items.map(AlbumMappers::toTrack)
        }
}
