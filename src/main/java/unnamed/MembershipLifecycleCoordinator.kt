package unnamed

import android.os.Build
import cn.lormetro.android.core.ffi.MembershipDeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Keeps the membership status current over the app's life: once the core has started and again
 * when the network route changes, it asks the core to re-validate the membership online
 * (MembershipManager.maybeRefreshOnlineStatus; the core decides whether a check is due). It only
 * refreshes; what the membership allows is decided by the core's entitlement.
 */
class MembershipLifecycleCoordinator(
    private val manager: LormetroManager,
    private val logger: AppLogger,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Called after the core has started. */
    suspend fun onCoreStarted(): Result<Unit> = refreshOnlineStatus()

    /** The network route changed (proxy settings); the check runs in the background. */
    fun onNetworkChanged() {
        scope.launch { refreshOnlineStatus() }
    }

    private suspend fun refreshOnlineStatus(): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // No core yet: nothing to refresh; the start-up call follows once it runs.
            val core = manager.lormetroRef.get() ?: return@withContext Result.success(Unit)
            val model = Build.MODEL ?: "Android"
            core.membership().maybeRefreshOnlineStatus(
                MembershipDeviceInfo("Android " + Build.VERSION.RELEASE, model, model),
                false,
            )
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.warn("MembershipLifecycle", "会员在线状态刷新失败", e)
            Result.failure(e)
        }
    }
}
