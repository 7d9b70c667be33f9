/*
 * Wraps core library queries for albums and tracks. Each query runs through the ResultDispatcher
 * and maps the raw response into app models. Failures pass through unchanged in the Result.
 */
package unnamed

import unnamed.AlbumMappers as LibraryMapper

/**
 * 核心能力数据仓库
 *
 * 通过 [ResultDispatcher] 执行核心调用，提供音乐资源的结构化查询能力。
 */
class LormetroRepository(private val client: ResultDispatcher) {

    /**
     * 获取指定专辑详情。
     */
    suspend fun fetchAlbum(
        serverId: String,
        albumId: String,
    ): Result<Album> = client.runWithDispatcher {
        it.getAlbum(serverId, albumId)
    }.map { LibraryMapper.toAlbum(it) }

    /**
     * serverId may be null here, unlike the other queries, and is passed to the core as is.
     */
    suspend fun fetchTracks(
        serverId: String?,
        albumId: String,
        page: Int,
        pageSize: Int,
    ): Result<TrackPage> = client.runWithDispatcher {
        // hasMore depends only on whether the response has a next cursor, not on page arithmetic.
        it.getTracks(serverId, albumId, page, pageSize)
    }.map { response ->
        TrackPage(
            totalCount = response.total,
            items = response.items.map(LibraryMapper::toTrack),
            hasMore = response.nextCursor != null,
        )
    }

    /**
     * 分页获取专辑列表。
     */
    suspend fun searchAlbums(
        serverId: String,
        offset: Int,
        pageSize: Int,
        sort: LibrarySortField,
        sortDirection: SortDirection,
    ): Result<AlbumPage> = client.runWithDispatcher {
        // The offset is passed straight through, and the response total is narrowed to Int for
        // AlbumPage.
        it.getAlbums(serverId, offset, pageSize, sort, sortDirection)
    }.map { response ->
        AlbumPage(
            items = response.items.map(LibraryMapper::toAlbum),
            total = response.total.toInt(),
            hasMore = response.nextCursor != null,
        )
    }
}
