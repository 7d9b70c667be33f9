package unnamed

import cn.lormetro.android.core.ffi.NetworkCostClass
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the current network costs the user, as the app tells the transfer policy. The declaration
 * order is fixed: NetworkTransferService picks its confirmation message by ordinal.
 */
enum class NetworkType {
    /** No default network. */
    OFFLINE,

    /** Connected, but the kind of network is not known. */
    UNKNOWN,

    /** Wi-Fi, Ethernet and other networks without a data charge. */
    UNMETERED,

    /** Mobile data or a metered hotspot. */
    METERED,

    /** Metered, with the user's Data Saver on. */
    CONSTRAINED,
}

/** The network type a service starts from and updates. */
typealias NetworkTypeState = MutableStateFlow<NetworkType>

/** The read-only view of a [NetworkTypeState] that a service hands out. */
typealias NetworkTypeFlow = NetworkStateFlow<NetworkType>

/** Conversions between the network monitor's state, [NetworkType] and the core's cost class. */
object NetworkTypeMapper {
    @JvmStatic
    fun toNetworkType(snapshot: NetworkSnapshot): NetworkType =
        when {
            !snapshot.connected -> NetworkType.OFFLINE
            snapshot.metered && snapshot.dataSaver -> NetworkType.CONSTRAINED
            snapshot.metered -> NetworkType.METERED
            snapshot.transport == null -> NetworkType.UNKNOWN
            else -> NetworkType.UNMETERED
        }

    @JvmStatic
    fun toNetworkCostClass(type: NetworkType): NetworkCostClass =
        when (type) {
            NetworkType.OFFLINE -> NetworkCostClass.OFFLINE
            NetworkType.UNKNOWN -> NetworkCostClass.UNKNOWN
            NetworkType.UNMETERED -> NetworkCostClass.UNMETERED
            NetworkType.METERED -> NetworkCostClass.METERED
            NetworkType.CONSTRAINED -> NetworkCostClass.CONSTRAINED
        }
}
