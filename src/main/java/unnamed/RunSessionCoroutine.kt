package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import java.util.concurrent.CancellationException

/**
 * Runs the session's work with default priority. Pending requests are completed
 * when the work finishes; otherwise they are cancelled, with the cancellation
 * as cause when the run itself was cancelled.
 */
class RunSessionCoroutine(
    private val session: PlaybackSession,
    private val request: SessionRequest,
    private val spec: SessionSpec,
    private val token: Long,
) {
    suspend fun run() {
        val requests = session.requests
        var cancellationException: CancellationException? = null
        val job = currentCoroutineContext().job
        try {
            // isRunning is set inside the try, so the finally block clears it on every exit path.
            session.isRunning = true
            session.runner.execute(WorkPriority.Default) {
                session.work(request, spec, token, job)
            }
            requests.completeAll()
        } catch (e: CancellationException) {
            cancellationException = e
            throw e
        } finally {
            session.isRunning = false
            // This also runs after completeAll. The cause is null unless the run was cancelled.
            requests.cancelAll(cancellationException)
            session.isTracking = false
        }
    }
}
