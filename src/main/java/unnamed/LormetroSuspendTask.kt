package unnamed

import android.content.pm.ApplicationInfo
import cn.lormetro.android.LormetroApplication
import cn.lormetro.android.core.ffi.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Start-up bodies, chosen by [kind]. 22 (LormetroApplication.startServices, on IO): runs
 * [startCoreServices] with the application's services and its data and cache directories
 * ([first], [second]); a debuggable build starts the core in its DEVELOPMENT environment.
 * [completion] is unused (callers pass null).
 */
class LormetroSuspendTask(
    private val target: Any,
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            22 -> {
                val app = target as LormetroApplication
                val debuggable = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
                startCoreServices(
                    app.lormetroManager,
                    app.eventDispatcher,
                    app.imageLoader,
                    app.membershipLifecycleCoordinator,
                    app.getLogger(),
                    first as String,
                    second as String,
                    if (debuggable) RuntimeEnvironment.DEVELOPMENT else RuntimeEnvironment.PRODUCTION,
                )
            }
            else -> throw IllegalArgumentException("LormetroSuspendTask: unknown kind $kind")
        }
    }
}
