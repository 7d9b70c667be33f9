@file:JvmName("RouterNetwork")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The router's reaction to the network (EventHandler#7): each change of the network type
 * [monitor] reports, on the router's own scope. A connected network of a known cost (unknown,
 * unmetered, metered) schedules a re-check of the active server's addresses 2 s later, so that a
 * burst of changes ends in one refresh; offline and a constrained (Data Saver) network do nothing.
 */
fun EndpointRouter.followNetwork(monitor: NetworkMonitor) {
    followNetworkTypes(monitor.snapshot.map { NetworkTypeMapper.toNetworkType(it) })
}

private fun EndpointRouter.followNetworkTypes(types: Flow<NetworkType>) {
    refreshScope.launch {
        types.distinctUntilChanged().collect { type ->
            when (type) {
                NetworkType.UNKNOWN, NetworkType.UNMETERED, NetworkType.METERED -> scheduleRefresh(2000L)
                NetworkType.OFFLINE, NetworkType.CONSTRAINED -> Unit
            }
        }
    }
}
