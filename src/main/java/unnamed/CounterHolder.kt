package unnamed

import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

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

    /**
     * Moves the volume from [startVolume] to [targetVolume] in steps of [step], each value kept
     * within 0.0 and [maxVolume], and reports each one through [onVolume]. The fade lasts at most
     * [MAX_FADE_MS], and no longer than [durationMs] (the time left to play). [onComplete] runs
     * after the last step, unless the fade was superseded.
     */
    suspend fun runFade(
        durationMs: Long,
        maxVolume: Double,
        token: Long,
        onVolume: suspend (Double) -> Unit,
        targetVolume: Double,
        startVolume: Double,
        step: Double,
        onComplete: (() -> Unit)?,
    ) {
        val upper = maxVolume.coerceAtLeast(0.0)
        val steps = if (step == 0.0) 0 else ceil(abs(targetVolume - startVolume) / abs(step)).toInt()
        val fadeMs = durationMs.coerceIn(0L, MAX_FADE_MS)
        val stepDelayMs = if (steps > 0) fadeMs / steps else 0L
        var value = startVolume
        for (i in 0 until steps) {
            if (counter.get() != token) return
            onVolume(value.coerceIn(0.0, upper))
            if (stepDelayMs > 0) delay(stepDelayMs)
            value += step
        }
        if (counter.get() != token) return
        onVolume(targetVolume.coerceIn(0.0, upper))
        onComplete?.invoke()
    }

    companion object {
        const val MAX_FADE_MS = 500L
    }
}
