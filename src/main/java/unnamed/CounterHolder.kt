package unnamed

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/**
 * Runs the volume fades of the host player in [scope], one at a time. Each fade carries the token
 * [counter] had when it started; a fade whose token is no longer the current value stops at its
 * next step, so starting a new fade or calling [reset] ends the old one.
 */
class CounterHolder(val scope: CoroutineScope) {
    val counter = AtomicLong(0L)
    var job: Job? = null

    fun reset() {
        counter.incrementAndGet()
        job?.cancel()
        job = null
    }

    /** VolumeFadeTask's name for [counter]. */
    val fadeToken: AtomicLong get() = counter

    /**
     * Moves the volume from [startVolume] to [targetVolume] in steps of [step] through [onVolume]
     * (VolumeFadeTask, whose pace comes from [rate]); [onComplete] runs after the last step, unless
     * the fade was superseded (its [token] is no longer [counter]'s value).
     */
    suspend fun runFade(
        durationMs: Long,
        rate: Double,
        token: Long,
        onVolume: suspend (Double) -> Unit,
        targetVolume: Double,
        startVolume: Double,
        step: Double,
        onComplete: (() -> Unit)?,
    ) = coroutineScope {
        VolumeFadeTask(durationMs, rate, this@CounterHolder, token, onVolume, targetVolume, startVolume, step, onComplete).invoke(this)
    }
}
