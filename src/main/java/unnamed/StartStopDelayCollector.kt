/*
 * Emits timing events. A positive startValue emits START at once. Otherwise, after startDelay,
 * STOP is emitted and held for stopDelay when that is positive, and STOP_AND_RESET_REPLAY_CACHE
 * follows.
 */
package unnamed

internal class StartStopDelayCollector(
    private val timing: StartStopTiming
) {
    suspend fun collect(collector: EventEmitter, startValue: Int) {
        if (startValue > 0) {
            collector.emit(TimingEvent.START)
            return
        }
        timing.startDelay.let { delay ->
            kotlinx.coroutines.delay(delay)
            if (timing.stopDelay > 0) {
                collector.emit(TimingEvent.STOP)
                kotlinx.coroutines.delay(timing.stopDelay)
            }
            collector.emit(TimingEvent.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
