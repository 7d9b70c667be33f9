package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Asks the core to check a server's addresses and bind the first one that answers
 * (EndpointManager.refreshAndRebindActiveConnection, LormetroCallContinuation kind 2).
 */
class EndpointsClient(
    private val manager: LormetroManager,
) {
    suspend fun resolveActiveEndpoint(serverId: String): Result<EndpointRebindResult> = withContext(Dispatchers.IO) {
        try {
            Result.success(LormetroCallContinuation(2, serverId).invoke(manager.requireLormetro()) as EndpointRebindResult)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
