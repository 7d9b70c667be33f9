/*
 * Waits the default policy delay, emits the target session, and only then stores it in the holder:
 * as the primary range when mode is 0, otherwise as the secondary range.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAssignTask(
    private val emitter: EventEmitter2,
    private val target: RangeSession,
    private val holder: Holder,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(RangeTimingPolicy.DEFAULT_DELAY_MS)
        emitter.emit(target)
        when (mode) {
            0 -> holder.primaryRange = target
            else -> holder.secondaryRange = target
        }
    }
}
