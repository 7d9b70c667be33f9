/*
 * Decides on release whether a swipeable panel ends expanded or collapsed. It records the decision
 * in the expansion state, then springs the controller to 0 when expanded or to the threshold when
 * collapsed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class SwipeSnapLambda(
  private val label: FadeController,
  private val thresholdValue: Float,
  private val velocityValue: Float,
  private val state: ExpansionState,
  private val flow: StateFlow<Boolean>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val position: Float = label.current().toFloat()
    var isExpanded: Boolean = flow.value
    val effect: Float = thresholdValue
    // A non-positive threshold skips the decision and keeps the flow's value.
    if (!(effect <= 0f)) {
      val clampedPos: Float = MathUtils.clamp(position, 0f, effect)
      if (isExpanded) {
        // With a threshold of 100, a position of 35 is past 30, so the panel collapses.
        if (clampedPos > effect * 0.3f || velocityValue > 1800f) {
          isExpanded = false
        }
      } else if (clampedPos < effect * 0.7f || velocityValue < -1800f) {
        isExpanded = true
      }
    }
    state.setExpanded(isExpanded)
    val target: Float = if (isExpanded) 0f else effect
    val spring = AnimationSpecs.spring(0.8f, 400f)
    label.animateTo(target, spring)
  }
}
