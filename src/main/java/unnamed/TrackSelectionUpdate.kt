/*
 * Sends a favorite request for one track and changes local state only on success. It adds or
 * removes the id in favoriteIds, updates the current track's favorite flag when it is this track,
 * and updates its trackMap entry. shouldAdd, not selected, decides which way each local change
 * goes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import cn.lormetro.android.core.ffi.FavoriteItemType as MediaType
import unnamed.PlaybackOrderManager as SelectionRepository

class TrackSelectionUpdate(
    private val repository: SelectionRepository,
    private val trackId: String,
    private val selected: Boolean,
    private val shouldAdd: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.adapter.requestCall(trackId, MediaType.TRACK, selected).onSuccess {
            repository.favoriteIds.update { current ->
                if (shouldAdd) current + trackId else current - trackId
            }
            repository.tracks.update { state ->
                val track = state.currentTrack
                if (track != null && track.id == trackId) {
                    state.copy(currentTrack = MediaTrack.withFavorite(track, shouldAdd))
                } else {
                    state
                }
            }
            // A track that is absent from trackMap is not added to it.
            repository.trackMap[trackId]?.let { track ->
                repository.trackMap[trackId] = MediaTrack.withFavorite(track, shouldAdd)
            }
        }
    }
}
