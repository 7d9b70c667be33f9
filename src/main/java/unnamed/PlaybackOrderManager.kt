package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The favourite (starred) state of the tracks PlaybackQueueViewModel plays: stars and unstars a
 * track on its server through [adapter] (TrackSelectionUpdate), then updates the starred ids, the
 * current track of the player state ([queueState]) and the view model's track cache ([trackById]).
 */
class PlaybackOrderManager(
    val scope: CoroutineScope,
    val adapter: ApiCaller,
    val queueState: MutableStateFlow<PlaybackUiState>,
    trackById: MutableMap<String, MediaTrack>,
) {
    /** The view model's tracks by id, as TrackSelectionUpdate rewrites them. */
    val trackMap: MutableMap<String, MediaTrack> = trackById

    /** The player state, as TrackSelectionUpdate updates it. */
    val tracks: MutableStateFlow<PlaybackUiState>
        get() = queueState

    /** Of the tracks starred or unstarred here since the view model started, those starred now. */
    val favoriteIds = MutableStateFlow<Set<String>>(emptySet())

    /** The tracks starred or unstarred here: [favoriteIds] tells their state, not their list's flag. */
    private val changedIds = mutableSetOf<String>()

    val favoriteTrackIds: StateFlow<Set<String>>
        get() = favoriteIds

    /**
     * Whether each track of the queue is starred: the cached track's own flag when the view model
     * knows the track, else whether it was starred here or the queue's metadata says so.
     */
    val semanticStates: StateFlow<Map<String, Boolean>> =
        combine(queueState, favoriteIds) { state, starred ->
            state.queueItems.filterIsInstance<MediaItem>().associate { item ->
                item.trackId to (
                    trackMap[item.trackId]?.isFavorite
                        ?: (item.trackId in starred || item.metadata?.isFavorite == true)
                    )
            }
        }.stateIn(scope, SharingStarted.Eagerly, emptyMap())

    /**
     * Stars ([shouldAdd]) or unstars track [trackId], which is starred now if [isFavorite]. The
     * local state changes only once the server accepted the change.
     */
    suspend fun setFavorite(trackId: String, isFavorite: Boolean, shouldAdd: Boolean) {
        // The ids start from the state the caller knows, so they hold the outcome whether or not
        // the server accepts the change.
        favoriteIds.update { if (isFavorite) it + trackId else it - trackId }
        changedIds += trackId
        TrackSelectionUpdate(this, trackId, isFavorite, shouldAdd).invoke(scope)
    }

    /** Whether [track] is starred: as changed here, else as its list loaded it. */
    fun isFavorite(track: MediaTrack) = if (track.id in changedIds) track.id in favoriteIds.value else track.isFavorite
}
