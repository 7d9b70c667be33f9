/*
 * Mode 0 syncs each time the network state reports availability, cancelling a running sync when a
 * newer state arrives; every other mode syncs once.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

class SyncCoroutine(
    private val offer: DivergeSchedulerUnit,
    private val mode: Int,
) {

    suspend fun run() {
        when (mode) {
            0 -> offer.connectivity.networkState.collectLatest { network ->
                if (network.isAvailable) {
                    offer.sync()
                }
            }
            else -> offer.sync()
        }
    }
}
