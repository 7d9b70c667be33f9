package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeState
import unnamed.AppLogger as StreamReceiver

class PlaybackPositionSyncer(
    val runner: ResultDispatcher,
    private val logger: StreamReceiver
) {
    var syncJob: Job? = null
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private suspend fun syncPosition(positionMs: Long) {
        // The position is passed on in seconds.
        val result = runner.runWithDispatcher {
            // Dividing by 1000.0 keeps the fraction, so 1500 ms becomes 1.5 rather than 1.
            it.updateMediaNotificationPosition(positionMs / 1000.0)
        }

        val exception = result.exceptionOrNull()
        // A failure is only logged, never rethrown; a null message is logged as "unknown".
        if (exception != null) {
            AppLog.log(
                "PlaybackPositionSyncer",
                "同步播放位置失败",
                LogUtils.singleField(logger, "error", exception.message ?: "unknown"),
                4
            )
        }
    }

    /** Saves [positionMs] as the current item's position in the core's queue. */
    suspend fun sync(positionMs: Long) = syncPosition(positionMs)

    /**
     * While it runs (the host plays or is paused), saves the host's position in the core every
     * 10 seconds, so a restart resumes close to where playback was.
     */
    suspend fun syncPositions(states: StateFlow<HostPlaybackRuntimeState?>) {
        while (true) {
            val positionMs = states.value?.positionMs
            if (positionMs != null && positionMs > 0L) {
                syncPosition(positionMs)
            }
            delay(10_000L)
        }
    }
}
