/*
 * Loads library content from the core as app payloads. Each fetch runs one content-browser call
 * through bridge.runWithDispatcher, which supplies the Lormetro handle. The core records are then
 * mapped into payloads inside the returned Result, so a failed core call stays a failure and
 * nothing is mapped.
 */
package unnamed

import cn.lormetro.android.core.ffi.Lormetro

class MusicLibraryRepository(
    private val bridge: ResultDispatcher,
) {
    /**
     * Tracks and both recommendation fetches resolve a blank libraryId to the active library
     * first; albums and top tracks pass libraryId on unchanged.
     */
    suspend fun fetchTracks(libraryId: String, query: String?, offset: Int): Result<List<TrackPayload>> {
        return bridge.runWithDispatcher { lormetro ->
            val resolvedLibraryId = resolveLibraryId(lormetro, libraryId)
            // The offset is expected to be 0 or more: toULong reinterprets a negative Int, so -1
            // becomes 18446744073709551615.
            lormetro.contentBrowser().tracks(resolvedLibraryId, offset.toULong(), query)
        }.map { it.map { record -> record.toTrackPayload() } }
    }

    suspend fun fetchDailyRecommendations(libraryId: String): Result<DailyRecommendationPayload> {
        return bridge.runWithDispatcher { lormetro ->
            val resolvedLibraryId = resolveLibraryId(lormetro, libraryId)
            lormetro.contentBrowser().dailyRecommendations(resolvedLibraryId)
        }.map { it.toDailyRecommendationPayload() }
    }

    suspend fun fetchAlbums(libraryId: String, offset: Int): Result<List<AlbumPayload>> =
        bridge.runWithDispatcher { lormetro ->
            lormetro.contentBrowser().albums(libraryId, offset.toULong(), null)
        }.map { it.map { record -> record.toAlbumPayload() } }

    suspend fun fetchArtistAlbums(artistId: String, offset: Int): Result<List<AlbumPayload>> =
        bridge.runWithDispatcher { lormetro ->
            lormetro.contentBrowser().artistAlbums(artistId, offset.toULong(), null)
        }.map { it.map { record -> record.toAlbumPayload() } }

    suspend fun fetchPlaylistTracks(collectionId: String, offset: Int): Result<List<TrackPayload>> =
        bridge.runWithDispatcher { lormetro ->
            lormetro.contentBrowser().playlistTracks(collectionId, offset.toULong(), null)
        }.map { it.map { record -> record.toTrackPayload() } }

    suspend fun fetchTopTracks(libraryId: String, offset: Int): Result<List<TrackPayload>> =
        bridge.runWithDispatcher { lormetro ->
            lormetro.contentBrowser().topTracks(libraryId, offset.toULong(), null)
        }.map { it.map { record -> record.toTrackPayload() } }

    /**
     * This follows the same flow as fetchDailyRecommendations but calls the core's singular
     * dailyRecommendation; both results map to the same payload type.
     */
    suspend fun fetchDailyRecommendation(libraryId: String): Result<DailyRecommendationPayload> {
        return bridge.runWithDispatcher { lormetro ->
            val resolvedLibraryId = resolveLibraryId(lormetro, libraryId)
            lormetro.contentBrowser().dailyRecommendation(resolvedLibraryId)
        }.map { it.toDailyRecommendationPayload() }
    }

    // A blank id falls back to the library of the currently active context.
    private suspend fun resolveLibraryId(lormetro: Lormetro, libraryId: String): String {
        // With isNotBlank, a whitespace-only id such as "  " also falls back, while a non-blank id
        // is returned untrimmed.
        if (libraryId.isNotBlank()) {
            return libraryId
        }
        // The active context is read on every call and not cached.
        return lormetro.activeContext().libraryId
    }
}
