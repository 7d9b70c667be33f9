package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs [block] as one job at a time. [restart] takes the running job out of [activeJob] and
 * launches a new run that first cancels it and waits for it to end (ContinuationTask#5, with
 * CoroutineTask kind 17), so two runs never overlap.
 */
class RestartableJob(internal val block: suspend CoroutineScope.() -> Unit) {
    /** The run in progress, or null. */
    @JvmField
    val activeJob = AtomicReference<Job?>(null)

    /**
     * Starts a new run as a child of the caller's scope and returns when it has ended. False when
     * another run took the slot first; the new run still goes ahead then, without the slot.
     */
    suspend fun restart(): Boolean = coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (ContinuationTask(5, null, this@RestartableJob) as suspend (CoroutineScope) -> Boolean)(this)
    }
}

/**
 * Coroutine bodies merged into one class; [kind] picks the body. Kind 17 is a run of a
 * [RestartableJob]: [first] is the job it replaces, [second] the RestartableJob.
 */
class CoroutineTask(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        when (kind) {
            17 -> {
                val restartable = second as RestartableJob
                (first as Job?)?.cancelAndJoin()
                val self = currentCoroutineContext()[Job]
                try {
                    restartable.block(scope as CoroutineScope)
                } finally {
                    // A finished run frees the slot, unless a newer run already holds it.
                    restartable.activeJob.compareAndSet(self, null)
                }
            }
            else -> throw IllegalArgumentException("CoroutineTask kind $kind")
        }
    }
}
