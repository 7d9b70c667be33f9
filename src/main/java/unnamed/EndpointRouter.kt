/*
 * Keeps track of which server endpoint is active and refreshes it on demand. A mutex makes
 * refreshes run one after another. Each refresh first checks that the repository's lormetroRef has
 * been set, then asks the endpoints client for the active endpoint. On success it publishes the
 * URL through a state flow, and it posts a bus message only when the endpoint changed.
 * scheduleRefresh replaces any earlier background job with a new one launched in its own scope on
 * the default dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
// The router's collaborators, under the names this file gives them: the bus that shows messages
// to the user, the settings repository and the core event dispatcher.
import unnamed.EventLogger as BusNotifier
import unnamed.ConfigRepository as SettingsRepository
import unnamed.LocalStore as SnapshotStore

class EndpointRouter(
    val repository: LormetroManager,
    private val store: SnapshotStore,
    private val endpointClient: EndpointsClient,
    private val settings: SettingsRepository,
    private val notifier: BusNotifier,
    private val logger: AppLogger
) {
    /**
     * At most one scheduled job is held here, and scheduleRefresh cancels it before storing its
     * replacement.
     */
    private var refreshJob: Job? = null
    /**
     * With a SupervisorJob, a child that fails does not cancel the scope, so later scheduleRefresh
     * calls can still launch.
     */
    @JvmField val refreshScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The lock is held for the whole refresh, so concurrent callers resolve one at a time and the
     * published URL follows the order in which they got the lock.
     */
    private val refreshMutex = Mutex()

    /**
     * Stays null until the first successful refresh. A failure leaves the last published URL
     * unchanged.
     */
    private val activeUrlHolder = MutableStateFlow<String?>(null)
    val activeUrlFlow = activeUrlHolder.asStateFlow()

    suspend fun refreshEndpoint(serverId: String): Result<EndpointRebindResult> {
        return refreshMutex.withLock {
            // With no core instance there is nothing to resolve against, so a failure Result is
            // returned instead of an exception being thrown.
            if (repository.lormetroRef.get() == null) {
                logger.debug("EndpointRouting", "Lormetro 未初始化", mapOf("serverId" to serverId))
                return@withLock Result.failure(
                    IllegalStateException("Lormetro 未初始化")
                )
            }
            // The server id is passed on unchanged as the account id.
            val accountId = serverId
            val result = endpointClient.resolveActiveEndpoint(accountId)
            result.onSuccess { rebindResult ->
                activeUrlHolder.value = rebindResult.activeUrl
                logger.debug("EndpointRouting", "线路切换", mapOf(
                    "serverId" to accountId,
                    "changed" to rebindResult.changed,
                    "activeUrl" to rebindResult.activeUrl,
                    "previousUrl" to (rebindResult.previousUrl ?: "")
                ))
                // A refresh that confirms the same endpoint shows the user nothing beyond the
                // debug log.
                if (rebindResult.changed) {
                    notifier.logEvent(BusMessage("已切换至可用线路：${rebindResult.activeUrl}", LogLevel.INFO))
                }
            }
            result.onFailure { e ->
                logger.error("EndpointRouting", "线路刷新失败", e, mapOf("serverId" to accountId))
            }
            // The Result is returned as it is, so callers see the same failure that was logged.
            result
        }
    }

    fun scheduleRefresh(serverId: Long) {
        // cancel() only requests cancellation and does not wait for the old job to finish.
        refreshJob?.cancel()
        refreshJob = refreshScope.launch(block = RefreshLoopLambda(serverId, this, null))
    }
}
