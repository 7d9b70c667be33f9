package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The state of the device's default network at one moment, as ConnectivityManager reports it.
 *
 * @property connected a default network exists (the system picks it only among networks that
 *   provide internet access)
 * @property validated the system has checked that the network really reaches the internet
 * @property metered traffic on it may cost money (no NOT_METERED capability)
 * @property dataSaver the user's Data Saver restricts background data on metered networks
 * @property transport the network's main transport, such as "wifi" or "cellular"; null offline
 */
data class NetworkSnapshot(
    val connected: Boolean,
    val validated: Boolean,
    val metered: Boolean,
    val dataSaver: Boolean,
    val transport: String?,
) {
    companion object {
        @JvmField
        val OFFLINE = NetworkSnapshot(false, false, false, false, null)
    }
}

/**
 * Follows the device's default network through ConnectivityManager. [snapshot] holds the current
 * state and changes whenever the default network appears, changes its capabilities or is lost;
 * [isActive] is true while there is a default network at all. Needs ACCESS_NETWORK_STATE.
 */
class NetworkMonitor(context: Context) {
    private val connectivity: ConnectivityManager? =
        context.applicationContext.getSystemService(ConnectivityManager::class.java)

    private val snapshotState = MutableStateFlow(readCurrent())
    val snapshot: StateFlow<NetworkSnapshot> = snapshotState.asStateFlow()

    private val activeState = MutableStateFlow(snapshotState.value.connected)
    val isActive: StateFlow<Boolean> = activeState.asStateFlow()

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            publish(read(connectivity?.getNetworkCapabilities(network)))
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            publish(read(capabilities))
        }

        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            // Data Saver turned on or off for this app.
            publish(readCurrent())
        }

        override fun onLost(network: Network) {
            // The default network is gone and none took its place: a network that takes over
            // arrives through onAvailable instead.
            publish(NetworkSnapshot.OFFLINE)
        }
    }

    init {
        try {
            connectivity?.registerDefaultNetworkCallback(callback)
        } catch (e: RuntimeException) {
            // Without the callback (no permission, or too many callbacks in this process) the
            // state stays as read at construction.
            AppLog.l("NetworkMonitor", "网络状态监听注册失败", mapOf("error" to e.message))
        }
    }

    /** Reads the default network again, for callers that know it changed. */
    fun refresh() {
        publish(readCurrent())
    }

    private fun publish(value: NetworkSnapshot) {
        snapshotState.value = value
        activeState.value = value.connected
    }

    private fun readCurrent(): NetworkSnapshot {
        val manager = connectivity ?: return NetworkSnapshot.OFFLINE
        val network = manager.activeNetwork ?: return NetworkSnapshot.OFFLINE
        return read(manager.getNetworkCapabilities(network))
    }

    /**
     * The state of the default network with these capabilities (the callbacks hand over the
     * default network's own); null capabilities give a connected network of unknown kind.
     */
    private fun read(capabilities: NetworkCapabilities?): NetworkSnapshot {
        val manager = connectivity ?: return NetworkSnapshot.OFFLINE
        val dataSaver = manager.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
        if (capabilities == null) {
            return NetworkSnapshot(true, false, manager.isActiveNetworkMetered, dataSaver, null)
        }
        val unmetered = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) ||
            (Build.VERSION.SDK_INT >= 30 &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED))
        return NetworkSnapshot(
            connected = true,
            validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
            metered = !unmetered,
            dataSaver = dataSaver,
            transport = transportOf(capabilities),
        )
    }

    private fun transportOf(capabilities: NetworkCapabilities): String? =
        TRANSPORTS.firstOrNull { (id, _) -> capabilities.hasTransport(id) }?.second

    private companion object {
        val TRANSPORTS = listOf(
            NetworkCapabilities.TRANSPORT_ETHERNET to "ethernet",
            NetworkCapabilities.TRANSPORT_WIFI to "wifi",
            NetworkCapabilities.TRANSPORT_CELLULAR to "cellular",
            NetworkCapabilities.TRANSPORT_BLUETOOTH to "bluetooth",
            NetworkCapabilities.TRANSPORT_VPN to "vpn",
        )
    }
}
