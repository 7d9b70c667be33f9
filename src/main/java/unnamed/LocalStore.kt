package unnamed

import cn.lormetro.android.core.ffi.EventStream
import cn.lormetro.android.core.ffi.LormetroEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The core event dispatcher. [start] subscribes to every event of the running core
 * (Lormetro.events().streamAll()) and fans each one out: to [events] for the app's consumers, and
 * config changes also to [AppConfigManager]'s listeners. LormetroApplication.onTerminate cancels
 * [eventStream] and [job].
 */
class LocalStore(
    private val manager: LormetroManager,
    private val repository: ConfigRepository,
    @JvmField val logger: AppLogger,
) {
    @JvmField
    var eventStream: EventStream? = null

    @JvmField
    var job: Job? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val eventFlow = MutableSharedFlow<LormetroEvent>(extraBufferCapacity = 64)

    /** Every core event, in the core's order, while the dispatcher runs. */
    val events: SharedFlow<LormetroEvent> = eventFlow.asSharedFlow()

    /**
     * The settings as read again from the config after it changed. A batch write announces each
     * key; changes that arrive while a read runs are folded into the next read.
     */
    val updates: Flow<Result<CacheSettings>> =
        events.filterIsInstance<LormetroEvent.AppConfig>().conflate().map { repository.loadConfig() }

    /**
     * Subscribes to the core that the manager holds now, replacing an earlier subscription (after
     * a core restart). Fails if no core is running.
     */
    @Synchronized
    fun start() {
        val core = manager.lormetroRef.get()
            ?: throw IllegalStateException("LormetroManager 未初始化，请先调用 initialize()")
        eventStream?.cancel()
        job?.cancel()
        val stream = core.events().streamAll()
        eventStream = stream
        job = scope.launch {
            try {
                while (isActive) {
                    // next() ends with null once the stream is cancelled or the core shuts down.
                    val event = stream.next() as LormetroEvent? ?: break
                    eventFlow.emit(event)
                    if (event is LormetroEvent.AppConfig) AppConfigManager.dispatch(event.event)
                }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                logger.error("EventDispatcher", "事件流读取失败", e)
            }
        }
    }
}
