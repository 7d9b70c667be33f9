package unnamed

import cn.lormetro.android.core.ffi.ConfigValue

/** A playlist's track (PlaylistViewModel's list items): the app's track model. */
typealias TrackDetail = MediaTrack

/** The tracks of a playlist page; LyricsFetchContinuation reads them as [TrackPage.tracks]. */
val TrackPage.tracks: List<MediaTrack> get() = items

/** What PlaylistViewModel's track list shows. */
sealed class PlaylistTracksState {
    object Idle : PlaylistTracksState()
    object Empty : PlaylistTracksState()
    data class Error(val message: String) : PlaylistTracksState()
    data class Success(val items: List<TrackDetail>, val hasMore: Boolean, val refreshing: Boolean) : PlaylistTracksState()
}

/** The list pages that remember their own play order (sequential or shuffled). */
enum class PlayModeKey(val key: String) {
    PLAYLIST("playlist"),
    STARRED_TRACKS("starred_tracks"),
    DAILY_RECOMMENDATION("daily_recommendation"),
}

/** The per-page play order: read by the playlist and favourites pages, written when the user switches it. */
interface DataRepository {
    suspend fun getPlaybackOrder(key: PlayModeKey): Result<PlaybackOrder>

    suspend fun setPlaybackOrder(key: PlayModeKey, order: PlaybackOrder): Result<Unit>

    /** LyricsFetchContinuation's name of [getPlaybackOrder]. */
    suspend fun submitEvent(key: PlayModeKey): Result<PlaybackOrder> = getPlaybackOrder(key)

    /** HomeViewModel2's (the daily recommendation page's) name of [getPlaybackOrder]. */
    suspend fun getPlayMode(key: PlayModeKey): Result<PlaybackOrder> = getPlaybackOrder(key)
}

/** [DataRepository] over the core's config: one string per page under "playback.play_mode.<page>". */
class PlayModeStore(private val core: ResultDispatcher) : DataRepository {
    override suspend fun getPlaybackOrder(key: PlayModeKey): Result<PlaybackOrder> =
        core.runWithDispatcher { lormetro ->
            val stored = (lormetro.config().getMany(listOf(configKey(key))) as Map<*, *>?)?.get(configKey(key))
            // A missing or unknown value is the default order.
            PlaybackOrder.entries.firstOrNull { it.name == (stored as? ConfigValue.String)?.v1 } ?: PlaybackOrder.SEQUENTIAL
        }

    override suspend fun setPlaybackOrder(key: PlayModeKey, order: PlaybackOrder): Result<Unit> =
        core.runWithDispatcher { lormetro ->
            lormetro.config().setString(configKey(key), order.name)
            Unit
        }

    private fun configKey(key: PlayModeKey) = "playback.play_mode." + key.key
}
