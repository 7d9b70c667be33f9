/*
 * Moves a scroll toward a shared target offset by dispatching deltas through the coordinator. On
 * each pass, if immediate dispatch is set or less than maxStepSize remains, it sends the whole
 * remainder at once. Otherwise it sends one step of maxStepSize and animates the rest with a tween
 * capped at 100 ms, whose frames go through a callback. The loop repeats only when awaitNextDelta
 * or the pending-delta check sets the shared continue flag.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

class ScrollAnimationLoop(
    private val targetOffset: Ref.FloatRef,
    private val offsetAnimatable: Ref.ObjectRef<AnimatedValueState<Float>>,
    private val scrollStateRef: Ref.ObjectRef<ScrollEventDelta>,
    private val maxStepSize: Float,
    private val scroller: PlaybackCoordinator,
    private val pixelsPerStep: Float,
    private val density: ScrollLogic
) : suspend (ScrollDispatchScope) -> Unit {

    // Moves toward the target in steps of at most maxStepSize, waiting briefly for further deltas after each step.
    override suspend fun invoke(scope: ScrollDispatchScope) {
        // The flag is kept in a Ref so the pending-delta check can set it while the animation
        // runs.
        val shouldContinue = Ref.BooleanRef()
        shouldContinue.element = true
        while (shouldContinue.element) {
            // The flag is cleared at the start of each pass, so only a new signal can keep the
            // loop going.
            shouldContinue.element = false
            val currentOffset = offsetAnimatable.element.value
            val remaining = targetOffset.element - currentOffset

            if (scrollStateRef.element.dispatchImmediately || abs(remaining) < maxStepSize) {
                scroller.dispatchScroll(scope, remaining)
                shouldContinue.element =
                    scroller.awaitNextDelta(scrollStateRef, targetOffset, density, offsetAnimatable, 50L)
                continue
            }

            // Example: if remaining is -250 and maxStepSize is 100, this dispatches -100 now and
            // leaves -150 for the animation.
            val step = sign(remaining) * maxStepSize
            scroller.dispatchScroll(scope, step)
            // The animatable is advanced by hand so that the animation starts from the position
            // just dispatched.
            offsetAnimatable.element = offsetAnimatable.element.withValue(offsetAnimatable.element.value + step)

            val newRemaining = targetOffset.element - offsetAnimatable.element.value
            // Example: 150 px left at 3 px per ms gives 50 ms, and anything beyond 300 px is
            // capped at 100 ms.
            val durationMs = (abs(newRemaining) / pixelsPerStep).roundToInt().coerceAtMost(100)

            val state = offsetAnimatable.element
            val target = targetOffset.element
            val pendingCheck = PendingDeltaLambda(scroller, scrollStateRef, targetOffset, density, shouldContinue, 1)
            // Starts at the animatable's current value and is handed to the frame callback.
            val lastValue = Ref.FloatRef()
            lastValue.element = state.value
            state.animateToTarget(
                target,
                tweenSpec(durationMs, easing = AnimationEasings.wheelScroll),
                true,
                AnimationFrameLambda(lastValue, scroller, scope, pendingCheck, 8)
            )

            // If the pending check already asked to continue, the wait is skipped. Otherwise the
            // loop waits for whatever remains of a 50 ms window after the tween.
            if (!shouldContinue.element) {
                shouldContinue.element =
                    scroller.awaitNextDelta(scrollStateRef, targetOffset, density, offsetAnimatable, 50L - durationMs)
            }
        }
    }
}
