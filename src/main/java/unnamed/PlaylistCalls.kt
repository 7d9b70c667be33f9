package unnamed

import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PlaylistInfo
import kotlin.coroutines.Continuation

/**
 * A playlist change on the core, picked by [kind] (MusicRepository.requestCatalog, requestCatalogPage,
 * requestSearch): 0 adds the songs [songIds] to the playlist [target], 1 creates a playlist named
 * [target] with [songIds] (the new playlist's id is the result), 2 removes [songIds] from [target].
 * [completion] is unused (callers pass null).
 */
class PlaylistOperation(
    private val target: String,
    private val songIds: List<String>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Lormetro) -> Any? {
    override suspend fun invoke(core: Lormetro): Any? = when (kind) {
        0 -> core.addSongsToPlaylist(target, songIds.orEmpty())
        1 -> core.createPlaylist(target, songIds.orEmpty())
        2 -> core.removeSongsFromPlaylist(target, songIds.orEmpty())
        else -> throw IllegalArgumentException("PlaylistOperation: unknown kind $kind")
    }
}

/**
 * A playlist's details from the library of [source] (a server or library id), picked by [kind]: 29
 * the playlist [playlistId] (MusicRepository.getPlaylistDetail). [completion] is unused.
 */
class PlaylistInfoLoader(
    @Suppress("UNUSED_PARAMETER") repository: MusicRepository,
    private val playlistId: String,
    private val source: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Lormetro) -> PlaylistInfo {
    override suspend fun invoke(core: Lormetro): PlaylistInfo = when (kind) {
        29 -> core.library(LibraryResolver.resolve(core, source)).getPlaylist(playlistId) as PlaylistInfo
        else -> throw IllegalArgumentException("PlaylistInfoLoader: unknown kind $kind")
    }
}

/** MusicRepository's mappings of the core's playlists and tracks to the app's models. */
object PlaylistMappers {
    @JvmStatic
    fun toPlaylist(info: PlaylistInfo): PlaylistDetail =
        PlaylistDetail(
            id = info.id,
            name = info.name,
            description = info.description,
            coverUrl = info.thumbnailUrl,
            trackCount = info.trackCount,
            durationSecs = info.durationSecs,
            isSmart = info.isSmart,
            owner = info.owner,
        )
}
