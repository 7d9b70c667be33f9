package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * Lets the effect be passed where a suspend () -> Unit is expected. Each invoke reruns it with the
 * same captured arguments.
 */
internal class TransitionCoroutine(
    private val collapsed: Any?,
    private val expanded: Any?,
    private val transition: FormatHints?,
    private val decayAnimationSpec: DecaySpec?,
    private val velocity: Float,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The effect runs in its own scope so that its child jobs finish before this returns.
        coroutineScope(
            AnimatedValueEffect(
                collapsed = collapsed,
                expanded = expanded,
                transition = transition,
                decayAnimationSpec = decayAnimationSpec,
                velocity = velocity
            )
        )
    }
}
