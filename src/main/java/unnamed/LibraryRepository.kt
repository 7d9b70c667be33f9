/*
 * Wraps a CoroutineRunner's runApi calls and turns the FFI response objects into the app's library
 * models, mostly returned as Result values. Each method hands a request or plain ids to runApi and
 * converts a successful response, either inside the runApi block or afterwards with Result.map,
 * which leaves failures unchanged. The paged album, artist and track calls all build a page in the
 * same way: LibraryMapper converts the items, total is copied, and hasMore is set when the
 * response carries a next cursor. The only state is the api reference.
 */
package unnamed

import cn.lormetro.android.core.ffi.AlbumInfo
import cn.lormetro.android.core.ffi.AlbumsResponse
import cn.lormetro.android.core.ffi.ArtistInfo
import cn.lormetro.android.core.ffi.ArtistsResponse
import cn.lormetro.android.core.ffi.DailyRecommendationScopeInfo
import cn.lormetro.android.core.ffi.FolderInfo
import cn.lormetro.android.core.ffi.GenreInfo
import cn.lormetro.android.core.ffi.RadioInfo
import cn.lormetro.android.core.ffi.SetActiveLibraryRequest
import cn.lormetro.android.core.ffi.TrackInfo
import cn.lormetro.android.core.ffi.TracksResponse

class LibraryRepository(val api: CoroutineRunner) {
    /**
     * Unlike the other methods, this returns the value directly: getOrThrow rethrows any failure
     * from runApi, and a rejected library kind raises an IllegalStateException.
     */
    suspend fun fetchDailyRecommendationScope(serverId: String, config: LibraryConfig): DailyRecommendationScopeInfo {
        val info: DailyRecommendationScopeInfo = api.runApi {
            fetchDailyRecommendationScope(LibraryServiceRequest(serverId, config.libraryId))
        }.getOrThrow()
        // Kind preferences exist only for music libraries and the all-libraries scope.
        if (config.kind != LibraryKind.MUSIC && config.libraryId != "__all_libraries__") {
            // The check runs after the fetch, so the call is still made for a library this check
            // then rejects, and the fetched info is dropped.
            error("Only music libraries support daily recommendation kind preferences")
        }
        return info
    }

    /**
     * Passes runApi's Result through unchanged; a successful call may still hold null.
     */
    suspend fun getLibrary(serverId: String): Result<LibraryInfo?> = api.runApi {
        getLibrary(serverId)
    }

    suspend fun searchAlbums(serverId: String, offset: Int, pageSize: Int, sort: LibrarySortField, direction: SortDirection, query: String?): Result<AlbumPage> {
        val result = api.runApi {
            searchAlbums(SearchRequest(serverId, offset, pageSize, sort, direction, null, query))
        }
        // Result.map only transforms a success; an exception thrown inside this mapping is
        // rethrown rather than wrapped. For example, a response with a non-null nextCursor gives
        // hasMore = true whatever the value of total.
        return result.map { resp: AlbumsResponse ->
            AlbumPage(
                items = resp.items.map { info: AlbumInfo -> LibraryMapper.toAlbum(info) },
                total = resp.total,
                hasMore = resp.nextCursor != null
            )
        }
    }

    suspend fun searchArtists(serverId: String, offset: Int, pageSize: Int, sort: LibrarySortField, direction: SortDirection, query: String?): Result<ArtistPage> {
        val result = api.runApi {
            searchArtists(SearchRequest(serverId, offset, pageSize, sort, direction, null, query))
        }
        return result.map { resp: ArtistsResponse ->
            ArtistPage(
                items = resp.items.map { info: ArtistInfo -> LibraryMapper.toArtist(info) },
                total = resp.total,
                hasMore = resp.nextCursor != null
            )
        }
    }

    /**
     * Here the mapping runs inside the runApi block, not through Result.map afterwards, so the
     * whole conversion happens in the runner's scope.
     */
    suspend fun fetchItems(serverId: String, config: LibraryConfig): Result<LibraryState.Loaded> = api.runApi {
        // The null third argument is where fetchSearchResults passes its previous state, so this
        // call always starts without one.
        val dto = fetchItems(LibraryItemsRequest(serverId, config, null))
        // toList gives the Loaded state its own list of notes, separate from the DTO's collection.
        LibraryState.Loaded(
            appliedConfig = config,
            items = dto.items.map { LibraryMapper.toDomain(it) },
            summary = LibraryMapper.toSummary(dto.summary),
            degradedNotes = dto.degradedNotes.toList()
        )
    }

    /**
     * A null libraryId goes to the request as null; only setActiveLibrary replaces null with the
     * all-libraries id.
     */
    suspend fun getFolders(serverId: String, libraryId: String?): Result<List<LibraryFolder>> {
        val result = api.runApi {
            getFolders(LibraryServiceRequest(serverId, libraryId))
        }
        // Only id, name and parentId are taken from each FolderInfo, in the order the service
        // returns them.
        return result.map { folders: List<FolderInfo> ->
            folders.map { dto ->
                LibraryFolder(
                    dto.id, dto.name, dto.parentId
                )
            }
        }
    }

    suspend fun getGenres(serverId: String): Result<List<LibraryGenre>> {
        val result = api.runApi {
            getGenres(serverId)
        }
        // Each GenreInfo becomes a LibraryGenre with its id, name, track count and album count
        // copied positionally.
        return result.map { genres: List<GenreInfo> ->
            genres.map { LibraryGenre(it.id, it.name, it.trackCount, it.albumCount) }
        }
    }

    suspend fun getLibraryStats(serverId: String): Result<LibraryStatsInfo?> = api.runApi {
        getLibraryStats(serverId)
    }

    suspend fun getPlaylist(playlistId: String): Result<PlaylistInfo?> = api.runApi {
        getPlaylist(playlistId)
    }

    suspend fun getRadios(serverId: String): Result<List<RadioStation>> {
        val result = api.runApi {
            getRadios(serverId)
        }
        return result.map { radios: List<RadioInfo> ->
            radios.map {
                // Field names differ between the two types: homepageUrl becomes homePageUrl and
                // description becomes remark.
                RadioStation(
                    id = it.id,
                    name = it.name,
                    streamUrl = it.streamUrl,
                    homePageUrl = it.homepageUrl,
                    remark = it.description
                )
            }
        }
    }

    /**
     * Unlike searchAlbums, no sort, direction or query is sent; offset and pageSize go to the
     * service unchanged.
     */
    suspend fun listAlbums(serverId: String, offset: Int, pageSize: Int): Result<AlbumPage> {
        val result = api.runApi {
            listAlbums(serverId, offset, pageSize, null)
        }
        return result.map { resp: AlbumsResponse ->
            AlbumPage(
                items = resp.items.map { info: AlbumInfo -> LibraryMapper.toAlbum(info) },
                total = resp.total,
                hasMore = resp.nextCursor != null
            )
        }
    }

    suspend fun listArtists(serverId: String, offset: Int, pageSize: Int): Result<ArtistPage> {
        val result = api.runApi {
            listArtists(serverId, offset, pageSize, null)
        }
        return result.map { resp: ArtistsResponse ->
            ArtistPage(
                items = resp.items.map { info: ArtistInfo -> LibraryMapper.toArtist(info) },
                total = resp.total,
                hasMore = resp.nextCursor != null
            )
        }
    }

    /**
     * Builds the same TrackPage shape as searchTracks, so callers can page either source alike.
     */
    suspend fun listTracks(serverId: String, offset: Int, pageSize: Int): Result<TrackPage> {
        val result = api.runApi {
            listTracks(serverId, offset, pageSize, null)
        }
        return result.map { resp: TracksResponse ->
            TrackPage(
                total = resp.total,
                items = resp.items.map { info: TrackInfo -> LibraryMapper.toTrack(info) },
                hasMore = resp.nextCursor != null
            )
        }
    }

    suspend fun searchTracks(serverId: String, offset: Int, pageSize: Int, sort: LibrarySortField, direction: SortDirection, query: String?): Result<TrackPage> {
        val result = api.runApi {
            searchTracks(SearchRequest(serverId, offset, pageSize, sort, direction, null, query))
        }
        return result.map { resp: TracksResponse ->
            TrackPage(
                total = resp.total,
                items = resp.items.map { info: TrackInfo -> LibraryMapper.toTrack(info) },
                hasMore = resp.nextCursor != null
            )
        }
    }

    suspend fun getAlbumInfo(albumId: String): Result<FfiAlbumInfoModel?> = api.runApi {
        getAlbumInfo(albumId)
    }

    /**
     * Because of the substitution below, the request never carries a null library id.
     */
    suspend fun setActiveLibrary(serverId: String, libraryId: String?): Result<Unit> {
        // A null library id selects the combined all-libraries view.
        val request = SetActiveLibraryRequest(serverId, libraryId ?: "__all_libraries__")
        return api.runApi {
            setActiveLibrary(request)
        }
    }

    /**
     * The LibraryType2 ref is forwarded as is; a null success means the service returned no item.
     */
    suspend fun getLibraryItem(serverId: String, ref: LibraryType2): Result<LibraryItem?> = api.runApi {
        getLibraryItem(serverId, ref)
    }

    /**
     * Same conversion as fetchItems, except the previous Loaded state goes into the request; the
     * result records the new config as appliedConfig, not the previous state's.
     */
    suspend fun fetchSearchResults(serverId: String, config: LibraryConfig, previousState: LibraryState.Loaded): Result<LibraryState.Loaded> = api.runApi {
        val dto = fetchItems(LibraryItemsRequest(serverId, config, previousState))
        LibraryState.Loaded(
            appliedConfig = config,
            items = dto.items.map { LibraryMapper.toDomain(it) },
            summary = LibraryMapper.toSummary(dto.summary),
            degradedNotes = dto.degradedNotes.toList()
        )
    }
}
