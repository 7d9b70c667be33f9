/*
 * After delegating to animator.d, calls t with the current index k and offset 0 when sliderState's
 * l is nonzero but under 0.001 in magnitude, then returns d's result.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlin.math.abs

class PlaybackSpeedCollector(
    private val animator: lr4,
    private val sliderState: sk3
) : gh1 {
    override suspend fun a(scope: qc4, velocity: Float): Float {
        val remaining = animator.d(scope, velocity, m93(this, 5, scope))
        val state = sliderState
        // A tiny leftover offset is snapped back onto the current position.
        if (state.l() != 0.0F && abs(state.l()) < 0.001) {
            val index = state.k()
            if (state.k.a()) {
                state.m.value.s.launch(block = hk3(state, null, 2))
            }
            state.t(index, 0.0F, false)
        }
        return remaining
    }
}
