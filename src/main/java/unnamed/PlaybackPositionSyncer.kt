package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job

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
            updateMediaNotificationPosition(positionMs / 1000.0)
        }

        val exception = result.exceptionOrNull()
        // A failure is only logged, never rethrown; a null message is logged as "unknown".
        if (exception != null) {
            AppLog.log(
                "PlaybackPositionSyncer",
                "同步播放位置失败",
                logger.format("error", exception.message ?: "unknown"),
                4
            )
        }
    }
}
