package unnamed

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

// QueueBuilder's second kind (mutate): a mutator mutex in the manner of Compose's MutatorMutex.
// A new mutator of equal or higher priority cancels the one running; a lower one is refused.

/** One mutation: its priority and the job that runs it. */
class MutatorEntry(val priority: MutatePriority, val job: Job) {
    fun canInterrupt(other: MutatorEntry): Boolean = priority >= other.priority

    fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
}

/** The slot of the running mutation and the lock the mutations take in turn. */
class MutatorGuard {
    val currentMutator = AtomicReference<MutatorEntry?>(null)
    val lock = Mutex()

    /** Makes [mutator] the current one, cancelling the one it interrupts; throws when a higher-priority one runs. */
    fun claim(mutator: MutatorEntry) {
        while (true) {
            val old = currentMutator.get()
            if (old == null || mutator.canInterrupt(old)) {
                if (currentMutator.compareAndSet(old, mutator)) {
                    old?.cancel()
                    return
                }
            } else {
                throw CancellationException("Current mutation had a higher priority")
            }
        }
    }
}
