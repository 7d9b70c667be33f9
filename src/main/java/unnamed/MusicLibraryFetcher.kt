/*
 * Fetches albums, artists, tracks and artist roles through the repository's runWithDispatcher and
 * converts the raw responses into app models. Each method returns a Result, and Result.map passes
 * a failure through unchanged. On success, each method casts the response to its expected type
 * inside map, so a response of another type throws instead of becoming a failure. Albums and
 * tracks report more only when a next cursor is present, while the artist page also falls back to
 * the total or the page size.
 */
package unnamed

import cn.lormetro.android.core.ffi.AlbumsResponse
import cn.lormetro.android.core.ffi.ArtistInfo
import cn.lormetro.android.core.ffi.ArtistRoleInfo
import cn.lormetro.android.core.ffi.ArtistsResponse
import cn.lormetro.android.core.ffi.TracksResponse
import unnamed.LibraryResolver as LibraryIdResolver
import unnamed.RoleOption as ArtistItem

class MusicLibraryFetcher(val repository: CoroutineRunner) {
    suspend fun getAlbums(
        serverId: String,
        artistId: String?,
        pageSize: Int
    ): Result<AlbumPage> {
        // hasMore depends only on nextCursor, whatever total says.
        return repository.runWithDispatcher(ArtistAlbumsLoader(this, serverId, artistId, pageSize, null))
            .map { response ->
                AlbumPage(
                    items = (response as AlbumsResponse).items.map { it.toAlbum() },
                    total = response.total.toInt(),
                    hasMore = response.nextCursor != null
                )
            }
    }

    suspend fun getArtist(serverId: String, artistId: String): Result<ArtistDetails> {
        // The server id is resolved through LibraryIdResolver before library is called, the same
        // way getArtistRoles does it.
        return repository.runWithDispatcher { it.library(LibraryIdResolver.resolve(it, serverId)).getArtist(artistId) }
            .map { it as ArtistInfo }
            .map { info ->
                ArtistDetails(
                    id = info.id,
                    name = info.name,
                    albumCount = info.albumCount.toInt(),
                    trackCount = info.trackCount.toInt(),
                    thumbnailUrl = info.thumbnailUrl,
                    isStarred = info.starred,
                    biography = info.biography
                )
            }
    }

    suspend fun getTracks(
        serverId: String,
        artistId: String?,
        offset: Int,
        limit: Int
    ): Result<TrackPage> {
        // The offset is divided by the limit, with the limit coerced to at least 1 so a limit of 0
        // cannot divide by zero. Offset 50 with limit 25 gives 2, and offset 30 gives 1 because
        // integer division drops the remainder. A null artistId is passed as an empty string.
        return repository.runWithDispatcher(
            TrackPageLoader(this, serverId, offset / limit.coerceAtLeast(1), limit, artistId ?: "", 1)
        ).map { response ->
            TrackPage(
                totalCount = (response as TracksResponse).total,
                items = response.items.map { it.toTrack() },
                hasMore = response.nextCursor != null
            )
        }
    }

    suspend fun getArtistsPage(
        serverId: String,
        offset: Int,
        pageSize: Int,
        sortField: LibrarySortField,
        direction: SortDirection,
        searchQuery: String?,
        onlyBookmarked: Boolean
    ): Result<ArtistPage> = repository.runWithDispatcher(
        ArtistsPageLoader(
            this,
            serverId,
            offset,
            pageSize,
            sortField,
            direction,
            searchQuery,
            onlyBookmarked,
            null
        )
    ).map { response ->
        val mappedItems = (response as ArtistsResponse).items.map { info ->
            ArtistDetails(
                id = info.id,
                name = info.name,
                albumCount = info.albumCount.toInt(),
                trackCount = info.trackCount.toInt(),
                thumbnailUrl = info.thumbnailUrl,
                isStarred = info.starred,
                biography = info.biography
            )
        }
        // Without a cursor, the end is reached once the known total is covered or a page comes back short
        val hasMore = response.nextCursor != null || (
            if (response.totalKnown) {
                // The offset is multiplied by the page size, so it counts pages here, not items. A
                // negative offset counts as 0. Offset 2 with page size 50 and 30 items gives 130;
                // against a total of 200 hasMore is true, and against a total of 130 it is false.
                val currentAccumulatedCount = offset.coerceAtLeast(0).toLong() * pageSize.coerceAtLeast(1) + mappedItems.size
                currentAccumulatedCount < response.total
            } else {
                // With page size 50, a page of 50 items reports more and a page of 49 does not.
                mappedItems.size >= pageSize.coerceAtLeast(1)
            }
        )
        ArtistPage(
            items = mappedItems,
            total = response.total.toInt(),
            hasMore = hasMore
        )
    }

    suspend fun getArtistRoles(serverId: String): Result<List<ArtistItem>> {
        return repository.runWithDispatcher { it.library(LibraryIdResolver.resolve(it, serverId)).getSupportedArtistRoles() }
            .map { roles ->
                (roles as List<*>).map { info ->
                    val roleInfo = info as ArtistRoleInfo
                    // The role's isDefault flag is stored as isAll.
                    ArtistItem(key = roleInfo.key, isAll = roleInfo.isDefault)
                }
            }
    }

    companion object {
        @JvmStatic
        suspend fun getArtistsSortedByName(
            fetcher: MusicLibraryFetcher,
            serverId: String,
            offset: Int,
            pageSize: Int,
            searchQuery: String?,
            onlyBookmarked: Boolean
        ): Result<ArtistPage> = fetcher.getArtistsPage(
            serverId = serverId,
            offset = offset,
            pageSize = pageSize,
            sortField = LibrarySortField.NAME,
            direction = SortDirection.ASCENDING,
            searchQuery = searchQuery,
            onlyBookmarked = onlyBookmarked
        )
    }
}
