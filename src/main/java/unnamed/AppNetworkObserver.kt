/*
 * Watches the network monitor's isActive flow. After a loss followed by a return, it refreshes the
 * server list and the default server, then that server's libraries, reporting each step to the
 * event log. On creation it also starts the transfer service's background sync in the service's
 * scope, unless the service flag shows it already running. reconnecting links the two branches, so
 * only a true that follows a false triggers a refresh, and the first true at start does nothing.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AppNetworkObserver(
    private val serverRepository: AppContainer,
    private val libraryRepository: PlaybackGate,
    private val serverApi: ServerLibraryRepository,
    private val networkState: ResultDispatcher,
    networkTransferService: NetworkTransferService,
    private val logSink: EventLogger,
    private val logger: AppLogger
) : ViewModel() {
    private var reconnecting = false

    init {
        // Start the shared background sync only once per service instance
        if (!networkTransferService.backgroundSyncActive) {
            // The flag is set before the launch, and the sync runs in serviceScope, so it outlives
            // this ViewModel.
            networkTransferService.backgroundSyncActive = true
            networkTransferService.serviceScope.launch {
                networkTransferService.runBackgroundSync()
            }
        }
        viewModelScope.launch {
            // collectLatest cancels an unfinished refresh when the state changes again.
            serverRepository.networkMonitor.isActive.collectLatest { active ->
                if (active) {
                    if (reconnecting) {
                        reconnecting = false
                        onNetworkRestored()
                    }
                } else {
                    // The flag is set on every loss, so repeated false values still need just one
                    // true to trigger a single refresh.
                    reconnecting = true
                    // EventHandler#2: a loss of the network is told to the user.
                    logSink.logEvent(BusMessage("网络已断开", LogLevel.WARNING))
                }
            }
        }
    }

    private suspend fun onNetworkRestored() {
        logSink.logEvent(
            BusMessage(
                "网络已恢复，正在刷新服务器状态",
                LogLevel.INFO
            )
        )
        // A null id, from a missing handle, a failed fetch or no default server, skips the library
        // refresh.
        val serverId = refreshActiveServer()
            ?: return
        refreshServerLibraries(serverId)
    }

    private suspend fun refreshServerLibraries(serverId: String) {
        serverApi.refreshLibraries(serverId).onFailure { throwable ->
            logSink.logEvent(
                BusMessage(
                    ErrorMessages.message(throwable),
                    LogLevel.ERROR
                )
            )
            logger.error(
                "AppNetworkObserver",
                "资料库刷新失败",
                throwable,
                mapOf("serverId" to serverId)
            )
        }
    }

    private suspend fun refreshActiveServer(): String? {
        // When lormetroRef holds nothing, neither fetch runs and null is returned.
        networkState.repository.lormetroRef.get() ?: return null
        val serversResult = libraryRepository.fetchAll()
        val activeServerResult = libraryRepository.fetchDefault()
        // Both fetches always run. If both fail, only the server-list error is reported and
        // logged.
        val failure = serversResult.exceptionOrNull() ?: activeServerResult.exceptionOrNull()
        if (failure != null) {
            logSink.logEvent(
                BusMessage(
                    ErrorMessages.message(failure),
                    LogLevel.ERROR
                )
            )
            logger.error(
                "AppNetworkObserver",
                "刷新服务器状态失败",
                failure
            )
            return null
        }
        // fetchAll's result is used only for its failure. The id comes from the default server
        // alone.
        val activeServerId = activeServerResult.getOrNull()?.serverId
        return activeServerId
    }
}
