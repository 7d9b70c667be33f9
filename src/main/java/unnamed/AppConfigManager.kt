package unnamed

import cn.lormetro.android.core.ffi.AppConfigChangeEvent
import cn.lormetro.android.core.ffi.AppConfigEventListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each change of the core's app config to the registered listeners. The event dispatcher
 * ([LocalStore]) calls [dispatch] for every config change event of the core.
 */
object AppConfigManager {
    /** Registered at start-up (LormetroApplication.startServices); safe to change while dispatching. */
    @JvmField
    val listeners: MutableList<AppConfigEventListener> = CopyOnWriteArrayList()

    /** Calls every listener in registration order; a listener that throws is logged and skipped. */
    fun dispatch(event: AppConfigChangeEvent) {
        for (listener in listeners) {
            try {
                listener.onConfigChanged(event)
            } catch (e: Exception) {
                AppLog.l("AppConfigManager", "配置变更监听器出错", mapOf("key" to event.key, "error" to e.message))
            }
        }
    }
}
