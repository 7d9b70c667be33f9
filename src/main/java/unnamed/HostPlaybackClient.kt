package unnamed

import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import cn.lormetro.android.core.ffi.HostPlaybackSwitchReason
import cn.lormetro.android.core.ffi.HostPlaybackWindow
import cn.lormetro.android.core.ffi.HostPlaybackWindowEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The host player as [HostPlaybackOrchestrator] drives it: installs the core's playback windows on
 * [controller] (ExoPlayer, or FFmpeg as its fallback), with each stream resolved through the local
 * stream cache ([streamCacheManager], a [PlaybackStreamCacheManager]), and keeps the volume as the product of the fade volume and
 * the ReplayGain factor.
 */
internal class HostPlaybackClient(
    val controller: PlaybackController,
    private val streamCacheManager: PlaybackEntryResolver,
    private val scope: CoroutineScope,
) {
    private val installLock = Mutex()

    /** The resolved entries of the installed window, by queue item id. */
    private var resolved: Map<String, ResolvedEntry> = emptyMap()
    /** The stream cache sessions of the installed window's entries. */
    private var sessionIds: Set<String> = emptySet()
    private var installedIds: List<String>? = null
    private var installedIndex: Int = -1

    @Volatile private var volume: Double = 1.0
    @Volatile private var replayGain: Double = 1.0

    private class ResolvedEntry(val source: HostPlaybackWindowEntry, val window: PlaybackWindow)

    /** The engine's state, with the fade volume (without ReplayGain) as its volume. */
    fun snapshot(): EngineSnapshot = controller.snapshot().copy(volume = volume)

    /**
     * Installs [window]: the same window again on an engine that has not stopped (played to its end,
     * or failed) changes nothing ([WindowInstallOutcome.REUSED], though [autoplay] still starts
     * playback); the same current item with other neighbours keeps playing
     * ([WindowInstallOutcome.UPDATED]); another current item is loaded from its start position
     * ([WindowInstallOutcome.LOADED]). A switch's load goes from [referenceQueueItemId] (the core's
     * current item) when no window was installed before.
     */
    suspend fun installWindow(window: HostPlaybackWindow, autoplay: Boolean, referenceQueueItemId: String): Result<WindowInstallOutcome> =
        installLock.withLock {
            runCatching {
                val current = window.entries.getOrNull(window.currentIndex)
                    ?: throw IllegalStateException("宿主播放窗口缺少当前项")
                val ids = window.entries.map { it.queueItemId }
                if (ids == installedIds && window.currentIndex == installedIndex &&
                    resolved[current.queueItemId]?.source == current &&
                    controller.snapshot().status != HostPlaybackRuntimeStatus.STOPPED
                ) {
                    if (autoplay) controller.play().getOrThrow()
                    return@runCatching WindowInstallOutcome.REUSED
                }
                val items = mutableListOf<ResolvedEntry>()
                val loaded = try {
                    window.entries.mapTo(items) { entry -> resolve(entry) }
                    controller.load(
                        PlaybackRequest(items.map { it.window }, window.currentIndex, installedIds?.getOrNull(installedIndex) ?: referenceQueueItemId),
                        autoplay,
                    ).getOrThrow()
                } catch (e: Throwable) {
                    // The sessions opened for this window are not kept when it is not installed.
                    val fresh = items.mapNotNull { it.window.cacheSessionId }.toSet() - sessionIds
                    if (fresh.isNotEmpty()) {
                        scope.launch { streamCacheManager.releaseStaleEntries(fresh) }
                    }
                    throw e
                }
                // The stream cache keeps its sessions by session id, so those are what is released:
                // each one the new window no longer uses (an entry resolved again has a new one).
                val sessions = items.mapNotNull { it.window.cacheSessionId }.toSet()
                val stale = sessionIds - sessions
                sessionIds = sessions
                resolved = items.associateBy { it.source.queueItemId }
                installedIds = ids
                installedIndex = window.currentIndex
                if (stale.isNotEmpty()) {
                    scope.launch { streamCacheManager.releaseStaleEntries(stale) }
                }
                // A newly created engine starts at full volume.
                controller.setVolume(effectiveVolume())
                when (loaded) {
                    PlaybackLoadResult.LOADED -> WindowInstallOutcome.LOADED
                    PlaybackLoadResult.UPDATED -> WindowInstallOutcome.UPDATED
                }
            }
        }

    /** An entry resolved before keeps its stream (and its cache session) while its source is unchanged. */
    private suspend fun resolve(entry: HostPlaybackWindowEntry): ResolvedEntry {
        val previous = resolved[entry.queueItemId]
        if (previous != null && previous.source.launchContext.copy(startPositionMs = null) ==
            entry.launchContext.copy(startPositionMs = null)
        ) {
            val window = previous.window
            return ResolvedEntry(
                entry,
                window.copy(
                    entry = window.entry.copy(
                        queueIndex = entry.queueIndex,
                        launchContext = window.entry.launchContext.copy(startPositionMs = entry.launchContext.startPositionMs),
                    ),
                ),
            )
        }
        return ResolvedEntry(entry, streamCacheManager.resolvePlaybackEntry(entry))
    }

    suspend fun play(): Result<Unit> = requireLoaded { controller.play() }

    suspend fun pause(): Result<Unit> = requireLoaded { controller.pause() }

    suspend fun seekTo(positionMs: Long): Result<Unit> = requireLoaded { controller.seekTo(positionMs) }

    /** Makes the engine go to the item the installed window made current, and report the switch. */
    suspend fun switchTrack(reason: HostPlaybackSwitchReason): Result<Unit> =
        requireLoaded { controller.handleSwitchReason(reason) }

    /** Sets the fade volume, 0.0 to 1.0. */
    suspend fun setVolume(value: Double): Result<Unit> {
        volume = value.coerceIn(0.0, 1.0)
        return controller.setVolume(effectiveVolume())
    }

    /** Sets the ReplayGain factor, 0.0 to 1.0 (1.0 leaves the volume as it is). */
    suspend fun setReplayGain(gain: Double): Result<Unit> {
        replayGain = gain.coerceIn(0.0, 1.0)
        return controller.setVolume(effectiveVolume())
    }

    /** Stops and frees the engine and drops the window's stream cache sessions. */
    suspend fun close() {
        val ids = installLock.withLock {
            val ids = sessionIds
            sessionIds = emptySet()
            resolved = emptyMap()
            installedIds = null
            installedIndex = -1
            controller.release()
            ids
        }
        if (ids.isNotEmpty()) streamCacheManager.releaseStaleEntries(ids)
    }

    private fun effectiveVolume(): Double = (volume * replayGain).coerceIn(0.0, 1.0)

    private inline fun requireLoaded(block: () -> Result<Unit>): Result<Unit> =
        if (installedIds == null) Result.failure(HostPlaybackNotReadyException()) else block()
}
