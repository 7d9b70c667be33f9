package unnamed

/**
 * What the home screen (route "main", DownloadContent kind 1) shows: the library of the active
 * server with its shortcuts and playlists ([HomeStateConnected]), the same without a network
 * ([HomeStateOffline]), or why nothing could be loaded ([HomeStateError], with a retry).
 */
sealed interface HomeState

object HomeStateConnected : HomeState

object HomeStateOffline : HomeState

data class HomeStateError(@JvmField val reason: String) : HomeState

/** The two pages of the home screen; the first one shown follows the discoverAsHomePage setting. */
enum class HomeTab {
    HOME,
    DISCOVER,
}

/** The pages of the download screen (DownloadContent kind 0): downloaded songs, and what plays offline. */
enum class DownloadTab {
    DOWNLOADS,
    OFFLINE,
}

/** The pages of the favourites screen (TabsContent): starred tracks, albums and artists. */
enum class FavoritesTab {
    TRACKS,
    ALBUMS,
    ARTISTS,
}

/** Whose playlists the home screen lists: the user's own, or those other users share. */
enum class PlaylistSource {
    MY,
    SHARED,
}

/** A section of the library, with the route of the screen that lists it. */
enum class LibraryCategory(val route: String) {
    FAVORITES("favorites"),
    SONGS("tracks_list"),
    ALBUMS("albums_list"),
    ARTISTS("artists_list"),
    FOLDERS("folders"),
    GENRES("genres_list"),
    RADIO("radio_list"),
    DOWNLOADS("downloads"),
    PLAYBACK_HISTORY("playback_history"),
}

/** A shortcut of the home screen to a library section: its key, title (string) and icon (drawable) resources, and section. */
data class LibraryTab(
    val key: String,
    val titleRes: Int,
    val iconRes: Int,
    val category: LibraryCategory,
)

/** Whether the home screen's playlists are being loaded, are there, or could not be loaded. */
sealed interface HomeContentState

object HomeLoading : HomeContentState

object PlaylistsLoaded : HomeContentState

data class HomeError(val message: String) : HomeContentState

/**
 * The library the home screen shows: the server and the name of its active library (null when
 * the server has none). Home state kept for one scope is not reused for another.
 */
data class LibraryScope(val serverId: String, val name: String?)

/**
 * The home state of one scope, kept across view models by [HomeCache]: [server] is the scope,
 * [playlists] the user's playlists, [menu] the shortcuts, [keepServer] whether [albums] (the shared
 * playlists) were loaded for this scope, and [serverFlag] whether the server shares playlists.
 */
data class HomeSnapshot(
    val server: LibraryScope,
    val playlists: List<PlaylistDetail>,
    val menu: List<LibraryTab>,
    val keepServer: Boolean,
    val albums: List<PlaylistDetail>,
    val serverFlag: Boolean,
)

/**
 * The last home state (one per application, from the DI graph), so that a new home view model of
 * the same scope shows it at once instead of loading it again. [snapshot] and [entry] are the same.
 */
class HomeCache {
    @Volatile
    var entry: HomeSnapshot? = null

    var snapshot: HomeSnapshot?
        get() = entry
        set(value) {
            entry = value
        }
}

/** A playlist as the app lists and shows it (MediaMapper.toPlaylistDetail builds one too). */
data class PlaylistDetail(
    val id: String,
    val name: String,
    val description: String?,
    val coverUrl: String?,
    val trackCount: Int,
    val durationSecs: Int,
    val isSmart: Boolean,
    val owner: String,
)

/** One page of playlists: [totalCount] in all, [items] on this page, and whether more follow. */
data class PlaylistPage(
    val totalCount: Int,
    val items: List<PlaylistDetail>,
    val hasMore: Boolean,
)

/**
 * What the home screen needs of a server's capabilities (Auth.serverCapabilities): [flag] whether
 * it shares playlists between users, and whether it has internet radio and a folder view.
 */
data class ServerDetail(
    val flag: Boolean,
    val radioEnabled: Boolean,
    val foldersEnabled: Boolean,
)

/** The home tab's settings. */
object HomeTabs {
    /** Whether the home screen opens on its Discover page (the discoverAsHomePage setting). */
    @JvmStatic
    fun opensOnDiscover(settings: SettingsService): Boolean = settings.getSettings().discoverAsHomePage
}
