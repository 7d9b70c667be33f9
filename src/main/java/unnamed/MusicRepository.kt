/*
 * Runs each library request through the ResultDispatcher and, for playlist and track queries, maps
 * the Lormetro responses into PlaylistPage, PlaylistDetail and TrackPage values. The catalog, page
 * and search requests return the dispatcher's result unmapped. They differ only in the trailing
 * argument given to PlaylistOperation. Paged results derive hasMore from whether the response
 * carries a next cursor.
 */
package unnamed

import cn.lormetro.android.core.ffi.PlaylistInfo
import cn.lormetro.android.core.ffi.PlaylistsResponse
import cn.lormetro.android.core.ffi.TracksResponse
import cn.lormetro.android.core.ffi.Lormetro
// Names of the calls below: Send is the playlists call (LibraryPlaylistsSuspend), LormetroSuspendTask
// the playlist-details call, LibraryMapper the playlist and track mappings.
import unnamed.LibraryPlaylistsSuspend as Send
import unnamed.PlaylistInfoLoader as LormetroSuspendTask
import unnamed.PlaylistMappers as LibraryMapper

/**
 * Holds no state besides api; each method is one suspending call through it.
 */
class MusicRepository(private val api: ResultDispatcher) {
    suspend fun requestCatalog(source: String, query: List<String>?) =
        api.runWithDispatcher(PlaylistOperation(source, query, null, 0))

    suspend fun requestCatalogPage(source: String, query: List<String>?) =
        api.runWithDispatcher(PlaylistOperation(source, query, null, 1))

    /** A new playlist [name] holding [songIds]: requestCatalogPage under the name MusicCoroutineTask #9 calls it by. */
    suspend fun createPlaylist(name: String, songIds: List<String>?) = requestCatalogPage(name, songIds)

    /**
     * The cast fixes the lambda's type so map receives a PlaylistsResponse. Each item is converted
     * with toPlaylist, and hasMore is false only when nextCursor is null. For example, total 40
     * with a cursor present gives totalCount 40 and hasMore true.
     */
    suspend fun getUserPlaylists(source: String, page: Int) =
        api.runWithDispatcher(Send(this, source, page, null, 0) as suspend (Lormetro) -> PlaylistsResponse).map { response: PlaylistsResponse ->
            PlaylistPage(
                totalCount = response.total,
                items = response.items.map { LibraryMapper.toPlaylist(it) },
                hasMore = response.nextCursor != null
            )
        }

    /**
     * Copies PlaylistInfo fields one-to-one, renaming thumbnailUrl to coverUrl.
     */
    suspend fun getPlaylistDetail(playlistId: String, source: String) =
        api.runWithDispatcher(LormetroSuspendTask(this, playlistId, source, null, 29)).map { response: PlaylistInfo ->
            PlaylistDetail(
                id = response.id,
                name = response.name,
                description = response.description,
                coverUrl = response.thumbnailUrl,
                trackCount = response.trackCount,
                durationSecs = response.durationSecs,
                isSmart = response.isSmart,
                owner = response.owner
            )
        }

    /**
     * limit and offset pass straight to TrackPageLoader. totalCount comes from response.total,
     * while items holds only this page's tracks mapped with toTrack.
     */
    suspend fun getPlaylistTracks(playlistId: String, source: String, limit: Int, offset: Int) =
        api.runWithDispatcher(TrackPageLoader(this, playlistId, source, limit, offset, null) as suspend (Lormetro) -> TracksResponse).map { response: TracksResponse ->
            TrackPage(
                totalCount = response.total,
                items = response.items.map { LibraryMapper.toTrack(it) },
                hasMore = response.nextCursor != null
            )
        }

    /**
     * Same mapping as getUserPlaylists; only Send's trailing argument differs (1 here, 0 there, 2
     * in getPlaylistsByQuery).
     */
    suspend fun getPlaylistsPage(source: String, page: Int) =
        api.runWithDispatcher(Send(this, source, page, null, 1) as suspend (Lormetro) -> PlaylistsResponse).map { response: PlaylistsResponse ->
            PlaylistPage(
                totalCount = response.total,
                items = response.items.map { LibraryMapper.toPlaylist(it) },
                hasMore = response.nextCursor != null
            )
        }

    suspend fun getPlaylistsByQuery(source: String, page: Int) =
        api.runWithDispatcher(Send(this, source, page, null, 2) as suspend (Lormetro) -> PlaylistsResponse).map { response: PlaylistsResponse ->
            PlaylistPage(
                totalCount = response.total,
                items = response.items.map { LibraryMapper.toPlaylist(it) },
                hasMore = response.nextCursor != null
            )
        }

    /**
     * Same PlaylistOperation call as requestCatalog but with trailing argument 2, returned without
     * mapping.
     */
    suspend fun requestSearch(source: String, query: List<String>?) =
        api.runWithDispatcher(PlaylistOperation(source, query, null, 2))
}
