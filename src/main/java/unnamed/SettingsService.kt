/*
 * Holds the current CacheSettings in a StateFlow, seeded once from the repository and then kept in
 * step with the local store's update stream. initialize runs under a mutex so concurrent callers
 * load only once. It falls back to defaults when loading fails and starts sync before marking
 * itself done. saveSettings publishes a value only after the repository accepts it, and later
 * store updates overwrite it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException
import kotlinx.coroutines.SupervisorJob

/**
 * 设置服务
 * 统一管理应用设置的全生命周期、持久化及响应式同步
 */
class SettingsService(
    private val repository: ConfigRepository,
    private val api: LocalStore,
    private val logger: AppLogger
) {
    /**
     * SupervisorJob keeps a failing collector from cancelling the scope itself.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val _settings = MutableStateFlow(CacheSettings.DEFAULT)
    val settings: StateFlow<CacheSettings> = _settings.asStateFlow()

    /** The same settings flow, as the field Java readers take (ContinuationTask#12). */
    @JvmField
    val events: Flow<CacheSettings> = settings

    private var syncJob: Job? = null
    private var initialized = false
    private val mutex = Mutex()

    /**
     * 获取当前设置快照
     */
    fun getSettings(): CacheSettings = _settings.value

    /** The same snapshot, under a name Java callers can tell from the [settings] getter. */
    fun current(): CacheSettings = _settings.value

    /**
     * 初始化并加载配置
     */
    suspend fun initialize(): Result<Unit> = mutex.withLock {
        if (initialized) return@withLock Result.success(Unit)
        
        try {
            val result = repository.loadConfig()
            val loadedSettings = result.getOrElse {
                logger.error("SettingsService", "Failed to load initial settings", it)
                // 加载失败不阻塞初始化，使用默认配置并启动后续的观察同步
                CacheSettings.DEFAULT
            }
            
            _settings.value = loadedSettings
            startSync()
            // Set only after startSync succeeds, so an exception leaves initialize retryable on
            // the next call.
            initialized = true
            Result.success(Unit)
        } catch (e: Exception) {
            // Cancellation is rethrown rather than turned into a failed Result, so it still
            // reaches the caller.
            if (e is CancellationException) throw e
            logger.error("SettingsService", "Failed to initialize SettingsService", e)
            Result.failure(e)
        }
    }

    /**
     * 持久化并应用设置
     */
    suspend fun saveSettings(settings: CacheSettings): Result<Unit> {
        val handleResult = repository.handleUpdate(settings)
        
        handleResult.onSuccess {
            _settings.value = settings
        }
        
        return handleResult
    }

    /**
     * 启动实时同步任务
     */
    fun startSync() {
        // Returns early while a collector is running, so repeated calls do not start duplicate
        // collectors.
        if (syncJob?.isActive == true) return

        syncJob = api.updates.onEach {
            // A failed update resets settings to DEFAULT instead of keeping the last good value.
            val data = it.getOrDefault(CacheSettings.DEFAULT)
            _settings.value = data
        }.launchIn(scope)
    }
}
