/*
 * Suspending block whose behaviour is picked by kind. Kind 0 springs an Animatable toward zero or
 * toward value, depending on a loading flag. Kind 1 drives a TrackedTargetState, kind 2 animates
 * an AnimatedNode with a given spec, and any other kind loops a frame callback while the scope is
 * active. target and source are untyped and cast per kind, so matching argument types to kind is a
 * precondition.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * 多步异步动画逻辑
 */
class MultiStepLambda(
    private val value: Float,
    private var target: Any?,
    private var source: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Passes node as target and spec as source so the casts in kind 2 hold.
     */
    constructor(node: AnimatedNode, value: Float, spec: AnimationSpec<Float>) : this(value, node, spec, 2)

    /**
     * value is unused by the frame loop, so 0 is passed.
     */
    constructor(owner: FrameOwner) : this(0.0f, null, owner, 3)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val t = target as Animatable<Float, AnimationVector1D>
                val showLoading = source as MutableState<Boolean>
                val sec = showLoading.value
                if (sec) {
                    t.animateTo(0.0f, spring(dampingRatio = 0.8f, stiffness = 400.0f))
                } else {
                    t.animateTo(value, spring(dampingRatio = 0.8f, stiffness = 400.0f))
                }
            }
            1 -> {
                val b = target as TrackedTargetState
                val level = value
                // A negative level matches neither branch and does nothing.
                if (level > 0.0f) {
                    b.animateTowards(level, b.pendingTarget.value)
                }
                if (level == 0.0f) {
                    val key = source as TargetKey
                    val owner = b.owner
                    // The key is applied only when an owner exists and the key differs from the
                    // current or the pending target. A key that is already both is not reapplied.
                    if (owner != null && (b.currentTarget.value != key || b.pendingTarget.value != key)) {
                        y73.a(b.updateContext, ApplyTargetLambda(b, key, owner, null, 1))
                    }
                }
            }
            2 -> {
                val animatable = (target as AnimatedNode).animatable
                val f2 = value
                val s = source as AnimationSpec<Float>
                animatable.animateTo(f2, s)
            }
            else -> {
                val c = qb4.n(scope.coroutineContext)
                // Loops until the scope is cancelled, posting a FrameStepCallback on every pass.
                while (scope.isActive) {
                    val ta = source as FrameOwner
                    an5.q(coroutineContext).a(FrameStepCallback(ta, c, 2))
                }
            }
        }
    }
}
