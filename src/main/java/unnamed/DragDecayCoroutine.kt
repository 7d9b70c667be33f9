package unnamed

import kotlin.jvm.internal.Ref

class DragDecayCoroutine(
    private val target: Float,
    private val spec: uj,
    private val accumulated: Ref.FloatRef
) : suspend (qc4) -> Unit {
    override suspend fun invoke(scope: qc4) {
        val block = lk2(accumulated, 15, scope)
        // Runs from 0.0 to target using spec, with the block built over accumulated.
        qb4.f(0.0f, target, spec, block, 4)
    }
}
