/*
 * Suspending block that moves an animation owner to initial: a changed value resets the owner and
 * snaps the driver there with zero velocity, while an unchanged value clears pending and returns
 * early if state already matches. It then calls awaitAnimation and finish.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AnimatedValueEffect(
    private val initial: Any?,
    private val stateHolder: Any?,
    private val owner: AnimateAsState,
    private val animatable: AnimationDriver,
    private val targetOffset: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (initial != stateHolder) {
            owner.resetAnimation()
        } else {
            owner.pending = null
            if (owner.state.value == initial) {
                return
            }
        }

        if (initial != stateHolder) {
            animatable.snapTo(initial)
            animatable.setVelocity(0L)
            owner.targetState.value = initial
            animatable.setOffset(targetOffset)
        }
        owner.updateOffset(targetOffset)
        if (owner.scope.isActive()) {
            scope.launch(block = PickAnimation(owner))
        } else {
            // With an inactive scope no PickAnimation is launched, so lastUpdate is set to
            // Long.MIN_VALUE instead.
            owner.lastUpdate = Long.MIN_VALUE
        }
        owner.awaitAnimation()
        owner.finish()
    }
}
