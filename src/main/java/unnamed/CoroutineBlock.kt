package unnamed

import cn.lormetro.android.LormetroApplication
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Application start and end bodies, chosen by [kind]: 8 re-checks the active server's address
 * ([target] is the EndpointRouter), 24 is the final clean-up on terminate: stops the core
 * ([target] is the LormetroApplication). [completion] is unused (callers pass null).
 */
class CoroutineBlock(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val target: Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            8 -> (target as EndpointRouter).refreshActiveServer()
            24 -> (target as LormetroApplication).lormetroManager.stop()
            else -> throw IllegalArgumentException("CoroutineBlock: unknown kind $kind")
        }
    }
}
