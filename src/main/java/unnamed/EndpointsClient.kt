package unnamed

import cn.lormetro.android.core.ffi.RebindActiveConnectionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Asks the core to check a server's addresses and bind the first one that answers
 * (EndpointManager.refreshAndRebindActiveConnection).
 */
class EndpointsClient(
    private val manager: LormetroManager,
) {
    suspend fun resolveActiveEndpoint(serverId: String): Result<EndpointRebindResult> = withContext(Dispatchers.IO) {
        try {
            val core = manager.lormetroRef.get()
                ?: throw IllegalStateException("LormetroManager 未初始化，请先调用 initialize()")
            val state = core.servers().endpoints(serverId).refreshAndRebindActiveConnection() as RebindActiveConnectionResult
            Result.success(
                EndpointRebindResult(state.changed, state.activeEndpointId, state.activeEndpointUrl, state.previousEndpointUrl)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
