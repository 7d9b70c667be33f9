package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import cn.lormetro.android.core.ffi.PlaybackControlCenterSnapshot
import cn.lormetro.android.core.ffi.QueueEntryKind
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class NowPlayingTracker(
	private val context: Context,
	private val settingsStore: SettingsHolder,
	private val playbackControl: PlayerViewModel,
	private val snapshotSource: NetworkTransferService,
	private val eventLogger: EventLogger,
) : ViewModel() {
	private val stateFlow = MutableStateFlow<StartupAutoPlayCandidate?>(null)
	private val stateFlowView = NetworkStateFlow(stateFlow)

	private var job: Job? = null
	private var started = false
	private var resolvedTrack: StartupAutoPlayCandidate? = null

	// Polls the player up to 21 times, waiting 250 ms between attempts.
	private suspend fun findCurrentTrack(): StartupAutoPlayCandidate? {
		repeat(21) { attempt ->
			val currentTrack = resolveCurrentTrack(playbackControl.currentControlSnapshot().getOrNull())
			if (currentTrack != null) {
				return currentTrack
			}
			// No delay follows the last attempt, so the longest wait is 20 × 250 ms = 5000 ms.
			if (attempt < 20) delay(250L)
		}
		return null
	}

	private fun resolveCurrentTrack(snapshot: PlaybackControlCenterSnapshot?): StartupAutoPlayCandidate? {
		val current = snapshot ?: return null
		val indexedCurrent = current.queue.currentIndex?.toInt() ?: return null
		val currentItem = current.currentItem ?: return null
		// currentIndex must point inside the queue, and the queue must not be empty.
		if (current.queue.items.isEmpty() || indexedCurrent !in current.queue.items.indices) {
			return null
		}
		if (currentItem.entryKind != QueueEntryKind.TRACK) {
			return null
		}
		if (currentItem.trackId.trim().isEmpty()) {
			return null
		}
		if (currentItem.serverId.trim().isEmpty()) {
			return null
		}

		val queueItem = current.queue.items[indexedCurrent]
		// Matches on queueItemId. If the ids differ, it also matches when trackId, serverId and
		// entryKind are all equal.
		val sameQueueItem = queueItem.queueItemId == currentItem.queueItemId ||
			(
				queueItem.trackId == currentItem.trackId &&
					queueItem.serverId == currentItem.serverId &&
					queueItem.entryKind == currentItem.entryKind
				)

		if (!sameQueueItem) {
			return null
		}

		// The title comes from the current media title, then the display metadata title, then the
		// trimmed trackId. Blank titles are skipped.
		return StartupAutoPlayCandidate(
			item = MediaItem(
				trackId = currentItem.trackId.trim(),
				serverId = currentItem.serverId.trim(),
				index = indexedCurrent,
				transportKind = currentItem.transportKind,
			),
			title = current.currentMedia?.title?.takeIf { it.isNotBlank() }
				?: currentItem.displayMetadata?.title?.takeIf { it.isNotBlank() }
				?: currentItem.trackId.trim(),
		)
	}

	override fun onCleared() {
		cancelJob()
	}

	/**
	 * Also clears the resolved track and publishes null, so observers stop seeing a stale
	 * candidate.
	 */
	fun cancelJob() {
		job?.cancel()
		job = null
		resolvedTrack = null
		stateFlow.value = null
	}
}
