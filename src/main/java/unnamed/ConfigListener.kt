package unnamed

import cn.lormetro.android.core.ffi.AppConfigChangeEvent
import cn.lormetro.android.core.ffi.AppConfigEventListener

/**
 * The start-up config listeners, chosen by [kind]: 1 the endpoint router, 2 the membership
 * coordinator ([target] is of that type). Both react only to the network proxy settings, which
 * change how servers and the licence service are reached.
 */
class ConfigListener(
    private val kind: Int,
    private val target: Any,
) : AppConfigEventListener {
    override fun onConfigChanged(event: AppConfigChangeEvent) {
        if (event.key != "network.proxy_enabled" && event.key != "network.proxy_address") return
        when (kind) {
            // Re-resolve the active server's address through the new route.
            1 -> (target as EndpointRouter).scheduleRefresh(0L)
            else -> (target as MembershipLifecycleCoordinator).onNetworkChanged()
        }
    }
}
