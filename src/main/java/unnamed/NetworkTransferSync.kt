package unnamed

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The transfer service's background job (AppNetworkObserver starts it once per service): follows
 * the network monitor for as long as it runs. On the current network and on every change of
 * network type it publishes the new type, reports its cost class to the core and pauses or
 * resumes the background downloads as the core's policy says.
 */
suspend fun NetworkTransferService.runBackgroundSync() {
    appContainer.networkMonitor.snapshot
        .map { snapshot -> NetworkTypeMapper.toNetworkType(snapshot) }
        .distinctUntilChanged()
        .collect { type ->
            stateScope.value = type
            syncCostLevel(type)
            syncBackgroundDownload("network:${type.name}")
        }
}
