/*
 * Wraps scope with node via gb, then passes that and velocity to the node's resolved fling
 * behavior and stores the returned float in result.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlingCoroutine(
    private val node: ib,
    private val result: Ref.FloatRef,
    private val velocity: Float
) : suspend (nb, cr0) -> Unit {
    override suspend fun invoke(scope: nb, unused: cr0) {
        val scrollScope = gb(node, 0, scope)
        val fling = node.resolvedFlingBehavior
        result.element = fling.a(scrollScope, velocity)
    }
}
