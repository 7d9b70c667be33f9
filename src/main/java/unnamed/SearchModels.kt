package unnamed

import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.LibraryInfo
import cn.lormetro.android.core.ffi.SearchHit
import cn.lormetro.android.core.ffi.SearchType

/** The search screen's type filter (chips ALL, TRACK, ALBUM, ARTIST, PLAYLIST, in that order). */
enum class SearchCategory { ALL, TRACK, ALBUM, ARTIST, PLAYLIST }

/** SearchResultMapper's and DispatchLambda's name of the type filter. */
typealias SearchFilter = SearchCategory

/** Kind of one search hit, in the core's SearchItemType order (the result card switches on the ordinal). */
enum class SearchType2 { ARTIST, ALBUM, TRACK, PLAYLIST }

/** What the search screen shows. */
sealed interface SearchUiState

/** No query: nothing searched. */
object SearchResultIdle : SearchUiState

object SearchLoading : SearchUiState

data class SearchEmpty(val query: String) : SearchUiState

data class SearchResults(@JvmField val items: List<SearchResultItem>, @JvmField val query: String) : SearchUiState

data class SearchError(@JvmField val message: String) : SearchUiState

/** The server and library a search runs in. */
data class ServerEntry(val serverId: String, val library: LibraryInfo)

/**
 * One search hit. The screen reads it through Java fields: kind, key (the card title), name (the
 * hit's own subtitle, shown under artists and playlists), subtitle (the artist, under albums and
 * tracks), extra (the album, after the artist under tracks) and durationSec.
 */
class SearchResultItem(
    val id: String,
    val type: SearchType2,
    val title: String,
    subtitle: String?,
    val artistName: String?,
    val albumName: String?,
    val thumbnailUrl: String?,
    val durationSecs: Int?,
) {
    @JvmField val kind: SearchType2 = type
    @JvmField val key: String = title
    @JvmField val name: String? = subtitle
    @JvmField val subtitle: String? = artistName
    @JvmField val extra: String? = albumName
    @JvmField val durationSec: Int? = durationSecs

    override fun equals(other: Any?): Boolean =
        other is SearchResultItem && other.id == id && other.type == type && other.title == title &&
            other.name == name && other.artistName == artistName && other.albumName == albumName &&
            other.thumbnailUrl == thumbnailUrl && other.durationSecs == durationSecs

    override fun hashCode(): Int = (id.hashCode() * 31 + type.hashCode()) * 31 + title.hashCode()
}

/** Searches one library of the core (SuspendLambdaBridge#2): the filter maps by ordinal to the core's SearchType. */
suspend fun Lormetro.search(libraryId: String, query: String, filter: SearchCategory): List<SearchHit> {
    val searchType = when (filter) {
        SearchCategory.ALL -> SearchType.ALL
        SearchCategory.TRACK -> SearchType.TRACK
        SearchCategory.ALBUM -> SearchType.ALBUM
        SearchCategory.ARTIST -> SearchType.ARTIST
        SearchCategory.PLAYLIST -> SearchType.PLAYLIST
    }
    @Suppress("UNCHECKED_CAST")
    return library(libraryId).search(query, searchType) as List<SearchHit>
}

fun AppLog.logError(priority: Int, tag: String, message: String, error: Throwable?, fields: Map<String, Any?>) =
    AppLog.log(priority, tag, message, error, fields)

fun AppLog.logWarning(tag: String, message: String, fields: Map<String, Any?>, priority: Int) =
    AppLog.log(tag, message, fields, priority)

/** The user-facing text of a failure. */
fun Throwable.toErrorMessage(): String = ErrorMessages.userMessage(this)
