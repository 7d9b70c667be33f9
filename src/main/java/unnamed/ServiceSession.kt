package unnamed

import kotlinx.coroutines.runInterruptible

class ServiceSession(
    private val configSource: ConfigProvider,
    private val executor: TaskExecutor,
    private val lock: ClosableLock,
    private val logger: AppLoggerHolder,
) {
    suspend fun load(): SessionInfo {
        // Only one load at a time; the blocking work runs interruptibly
        lock.acquire()
        try {
            // A non-SessionInfo result throws ClassCastException; finally still releases the lock,
            // as on cancellation.
            return runInterruptible(block = FfmpegEngineFactory(7, this)) as SessionInfo
        } finally {
            lock.release()
        }
    }
}
