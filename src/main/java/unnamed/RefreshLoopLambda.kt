package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The body EndpointRouter.scheduleRefresh launches: waits [delayMs] (so that a burst of network
 * changes ends in one refresh, the previous body being cancelled), then re-checks the active
 * server's addresses. [completion] is unused (the router passes null).
 */
class RefreshLoopLambda(
    private val delayMs: Long,
    private val router: EndpointRouter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (delayMs > 0) delay(delayMs)
        router.refreshActiveServer()
    }
}

/**
 * Re-checks the addresses of the active server, if the core runs and has one; a failure is
 * logged by refreshEndpoint.
 */
internal suspend fun EndpointRouter.refreshActiveServer() {
    val core = repository.lormetroRef.get() ?: return
    val servers = core.servers()
    // First run: no server has been added yet, so there is nothing to route.
    if (servers.list().isNullOrEmpty()) return
    val active = runCatching { servers.activeServer() }.getOrNull() ?: return
    refreshEndpoint(active.id)
}
