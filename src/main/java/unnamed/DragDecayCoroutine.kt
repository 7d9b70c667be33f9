/*
 * Animates a scroll offset from 0 to target with the given spec, feeding each frame's change into
 * the ScrollScope.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollScope as qc4
import kotlin.jvm.internal.Ref

class DragDecayCoroutine(
    private val target: Float,
    private val spec: AnimationSpec<Float>,
    private val accumulated: Ref.FloatRef
) : suspend (qc4) -> Unit {
    override suspend fun invoke(scope: qc4) {
        // Scrolls by the gap between the animated value and what has been consumed so far. For
        // example, value 30 after 20 consumed scrolls by 10.
        val block = { value: Float, _: Float -> accumulated.element += scope.scrollBy(value - accumulated.element) }
        animate(0.0f, target, animationSpec = spec, block = block)
    }
}
