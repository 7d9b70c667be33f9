package unnamed

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import cn.lormetro.android.core.ffi.PlaybackControlCenterSnapshot
import cn.lormetro.android.core.ffi.QueueEntryKind
import cn.lormetro.android.service.PlaybackService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
// The player side the tracker polls and starts: the host player over the core's restored queue.
import unnamed.HostPlaybackOrchestrator as PlayerViewModel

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
			MediaItem(
				trackId = currentItem.trackId.trim(),
				serverId = currentItem.serverId.trim(),
				index = indexedCurrent,
				transportKind = currentItem.transportKind,
			),
			current.currentMedia?.title?.takeIf { it.isNotBlank() }
				?: currentItem.displayMetadata?.title?.takeIf { it.isNotBlank() }
				?: currentItem.trackId.trim(),
		)
	}

	/** The track the start-up prompt offers to go on playing; null while there is none. */
	val autoPlayCandidate: StateFlow<StartupAutoPlayCandidate?>
		get() = stateFlowView

	/** Set once [onStartupReady] has run for this tracker. */
	@JvmField
	var collecting: Boolean = false

	/** Where auto-play on start-up (`playback.auto_play_on_startup`) is read. */
	@JvmField
	val settingsService: SettingsService = settingsStore.settingsService

	/**
	 * Called when start-up reaches the main screens. Once the settings have come from the core (or
	 * after [SETTINGS_WAIT_MS] without them), and only if auto-play on start-up is on, looks for
	 * the track of the queue the core restored and offers it as [autoPlayCandidate].
	 */
	fun onStartupReady() {
		if (collecting) return
		collecting = true
		viewModelScope.launch {
			val settings = withTimeoutOrNull(SETTINGS_WAIT_MS) {
				settingsService.settings.first { it !== CacheSettings.DEFAULT }
			} ?: settingsService.getSettings()
			if (settings.autoPlayOnStartup) startAutoPlayCheck()
		}
	}

	/**
	 * The collector ContinuationTask#12 starts on start-up (CollectorTask kind 3) over the
	 * settings the core delivered: the first of them decides whether the auto-play check runs, so
	 * turning the setting on later doesn't offer a track mid-session.
	 */
	fun onSettingsLoaded(settings: CacheSettings) {
		if (settingsLoaded) return
		settingsLoaded = true
		if (settings.autoPlayOnStartup) startAutoPlayCheck()
	}

	private var settingsLoaded = false

	/** Runs at most once per tracker. */
	private fun startAutoPlayCheck() {
		if (started) return
		started = true
		job = viewModelScope.launch {
			// Music that plays on (the activity opened again in a running process) is not offered again.
			if (playbackControl.snapshotRuntimeState()?.status in RUNNING) return@launch
			val candidate = findCurrentTrack() ?: return@launch
			resolvedTrack = candidate
			stateFlow.value = candidate
			// A song the user starts meanwhile (one tapped while the lookup waited, or the bar's play)
			// ends the offer: it is not the last session's track to go on with.
			playbackControl.runtimeStateReader.first { it?.status in RUNNING }
			cancelJob()
		}
	}

	/**
	 * Plays the offered track: the prompt's "play". The candidate is taken first, so the prompt
	 * closes at once; problems are posted on the message bus.
	 */
	fun playResolvedTrack() {
		val candidate = resolvedTrack ?: return
		cancelJob()
		job = viewModelScope.launch { playCandidate(candidate) }
	}

	/**
	 * Resolves how the track is played (an offline copy or a local file wins over streaming),
	 * checks the network policy for it, then starts the host player on the restored queue.
	 * Streaming that is blocked or needs consent (mobile data) is not started at start-up; a
	 * warning says why.
	 */
	private suspend fun playCandidate(candidate: StartupAutoPlayCandidate) {
		val item = candidate.queueTrack
		val transport = try {
			snapshotSource.resolvePlaybackTransport(
				PlaybackTransportRequest(item.trackId, item.serverId, item.transportKind),
			)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Throwable) {
			eventLogger.logEvent(BusMessage(ErrorMessages.message(e), LogLevel.ERROR))
			return
		}
		when (val decision = snapshotSource.requestPlayback(transport)) {
			PlaybackPolicyResult.Allowed -> Unit
			is PlaybackPolicyResult.Blocked -> {
				eventLogger.logEvent(BusMessage(decision.message, LogLevel.WARNING))
				return
			}
			is PlaybackPolicyResult.ConfirmationRequired -> {
				eventLogger.logEvent(BusMessage(decision.message, LogLevel.WARNING))
				return
			}
		}
		// The playback service starts before the player, as the first commit's auto-play body does.
		context.startService(Intent(context, PlaybackService::class.java))
		playbackControl.start().exceptionOrNull()?.let { error ->
			eventLogger.logEvent(BusMessage(ErrorMessages.message(error), LogLevel.ERROR))
		}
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

	private companion object {
		/** How long start-up waits for the settings before it reads the ones it has. */
		const val SETTINGS_WAIT_MS = 10_000L

		/** The player's states of music playing on. */
		val RUNNING = setOf(HostPlaybackRuntimeStatus.PLAYING, HostPlaybackRuntimeStatus.PROGRESS, HostPlaybackRuntimeStatus.BUFFERING)
	}
}
