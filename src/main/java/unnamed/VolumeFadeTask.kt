/*
 * Fades the volume from startVolume toward targetVolume in steps rounded to two decimals. A shared
 * fade token lets a newer fade stop this one. invoke works out the step interval, waits 100 ms,
 * then steps; with no interval it sets the target directly. onFinish runs at the end only while
 * the token still matches.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import unnamed.CounterHolder as VolumeFader

class VolumeFadeTask(
    private val durationMs: Long,
    private val rate: Double,
    private val controller: VolumeFader,
    private val expectedId: Long,
    private val setVolume: suspend (Double) -> Unit,
    private val targetVolume: Double,
    private val startVolume: Double,
    private val stepSize: Double,
    private val onFinish: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A fade whose expectedId no longer equals fadeToken stops stepping, skips its final write and
     * skips onFinish.
     */
    private fun isCurrent() = controller.fadeToken.get() == expectedId

    private fun clampVol(value: Double): Double = max(0.0, min(1.0, value))

    private fun complete() {
        if (!isCurrent()) return
        onFinish?.invoke()
    }

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Interval between steps, from the duration capped at 350 ms.
            val gapMs = if (rate <= 0.0) {
                0L
            } else {
                val sanitized = min(max(durationMs, 0L), 350L)
                // Example: durationMs 1000 and rate 1.0 cap to 350, and 350 / 100 = 3.5 rounds to
                // a 4 ms gap; rate 5.0 gives 0.7, which rounds to 1.
                if (sanitized <= 0L) 0L else max(0L, (sanitized / (rate * 100.0)).roundToLong())
            }

            if (gapMs > 0L) {
                delay(100L)
                fade(scope, gapMs)
            } else if (isCurrent()) {
                setVolume(clampVol(targetVolume))
            }
        } finally {
            // Also runs on cancellation and on exceptions, so onFinish fires whenever the token
            // still matches.
            complete()
        }
    }

    private suspend fun fade(scope: CoroutineScope, gapMs: Long) {
        var current = startVolume
        while (isCurrent()) {
            scope.coroutineContext.ensureActive()
            setVolume(clampVol(current))
            // The 1e-4 tolerance ends the loop once the volume just written has reached the target
            // from the stepping direction.
            if (stepSize > 0.0 && current >= targetVolume - 1e-4 || stepSize < 0.0 && current <= targetVolume + 1e-4) break
            // Rounds to two decimals; for example, 0.1 + 0.2 = 0.30000000000000004 becomes 0.3.
            // The next two lines keep the final step from passing the target.
            current = ((current + stepSize) * 100.0).roundToInt() / 100.0
            if (stepSize > 0.0 && current > targetVolume) current = targetVolume
            if (stepSize < 0.0 && current < targetVolume) current = targetVolume
            delay(gapMs)
        }
        // Writes the target once more after the loop, unless the token has changed.
        if (isCurrent()) setVolume(clampVol(targetVolume))
    }
}
