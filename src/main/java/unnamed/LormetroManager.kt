/*
 * Owns the lifecycle of one core instance and reports it through a read-only state flow. start
 * shuts down and clears any previous instance, then builds a new one through the factory. It
 * copies that instance's proxy settings into the shared proxy holder, and only then publishes it
 * in lormetroRef and reports ReadyState. stop reverses these steps, so lormetroRef is null
 * whenever no fully configured instance exists.
 */
package unnamed

import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.LormetroConfig
import cn.lormetro.android.core.ffi.RuntimeEnvironment
import cn.lormetro.android.core.ffi.createLormetro
import cn.lormetro.android.core.ffi.SdkHttpClient
import cn.lormetro.android.core.ffi.createLormetroWithHttpClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.atomic.AtomicReference

/**
 * Lormetro 核心生命周期管理器
 *
 * 负责创建、持有与销毁 Lormetro 实例（构建期间保持 null，
 * 配置完成后原子发布）。
 * 通过只读 StateFlow 向外暴露生命周期状态。
 *
 * @param proxyState Proxy state holder to update after initialization.
 */
class LormetroManager(
    private val context: AppLogger,
    private val proxyState: LyricsHolder
) {
    /**
     * Holds the published core instance, or null while none is ready; it is set only after
     * building and proxy sync succeed.
     */
    @JvmField
    val lormetroRef = AtomicReference<Lormetro?>(null)
    private val stateFlow = MutableStateFlow<ResourceState>(IdleState)
    val stateHolder: StateFlow<ResourceState> = stateFlow.asStateFlow()
    /** The app's HTTP client for the core's server work (the graph sets it); without one the core uses its own. */
    var httpClient: SdkHttpClient? = null
    /**
     * Uses the app HTTP client when httpClient is set at the time start runs; otherwise it falls
     * back to plain creation.
     */
    private val factory: suspend (LormetroConfig) -> Lormetro = { config -> httpClient?.let { createLormetroWithHttpClient(config, it) } ?: createLormetro(config) }

    suspend fun start(baseUrl: String, dataRoot: String, runtimeEnv: RuntimeEnvironment): Result<Unit> {
        // The state becomes ShuttingDownState on every start, even when there is no previous
        // instance to close.
        stateFlow.value = ShuttingDownState

        // 旧实例在关闭完成后才被清除
        val previousLormetro = lormetroRef.get()
        if (previousLormetro != null) {
            // A failing shutdown is only logged, so a broken old instance never blocks starting a
            // new one.
            runCatching { previousLormetro.shutdown() }.onFailure { exception ->
                AppLog.l("LormetroManager", "关闭 Lormetro 实例时出错", mapOf("error" to exception.message))
            }
            lormetroRef.set(null)
        }

        return try {
            // 构建期间 lormetroRef 保持 null，防止未完成实例被读取。
            val newInstance = factory(LormetroConfig(baseUrl, dataRoot, runtimeEnv))
            // Sync proxy state from native config
            runCatching {
                // The !! turns a null result into an exception, which the surrounding runCatching
                // catches and handles by resetting the proxy state.
                val values = newInstance.config().getMany(listOf("network.proxy_enabled", "network.proxy_address"))!!
                // A missing or non-boolean value counts as disabled, and a missing or non-string
                // address counts as an empty string.
                val enabled = (values["network.proxy_enabled"] as? ConfigValue.Bool)?.v1 ?: false
                val address = (values["network.proxy_address"] as? ConfigValue.String)?.v1 ?: ""
                val proxyConfig = ProxyUtils.parseProxyConfig(address, enabled)
                // Proxy is marked enabled only when both the flag is set and a URL was parsed, so
                // an enabled flag with no parsable address is stored as disabled.
                proxyState.state.set(
                    LyricsState(
                        host = proxyConfig.proxyUrl,
                        enabled = proxyConfig.enabled && proxyConfig.proxyUrl != null
                    )
                )
            }.onFailure { exception ->
                AppLog.l("LormetroManager", "同步网络代理配置失败", mapOf("error" to (exception.message ?: "unknown")))
                // A proxy sync failure does not fail start; the instance is still published, but
                // with a default proxy state.
                proxyState.state.set(LyricsState())
            }
            // 构建并配置全部成功后，原子发布实例
            lormetroRef.set(newInstance)
            stateFlow.value = ReadyState
            Result.success(Unit)
        } catch (throwable: Throwable) {
            // Any error from the factory leaves no instance published and moves the state to
            // ErrorState instead of ReadyState.
            lormetroRef.set(null)
            // A null or blank exception message is replaced by the fixed fallback text, so
            // ErrorState always carries a readable message.
            val message = throwable.message?.takeIf { it.isNotBlank() } ?: "核心初始化失败"
            stateFlow.value = ErrorState(message)
            Result.failure(throwable)
        }
    }

    /**
     * 关闭并释放 Lormetro 资源，重置代理状态并回到空闲状态。
     */
    suspend fun stop() {
        // getAndSet hands the instance to only one caller, so concurrent stop calls shut it down
        // at most once.
        val current = lormetroRef.getAndSet(null)
        current?.runCatching { shutdown() }?.onFailure { exception ->
            AppLog.l("LormetroManager", "关闭 Lormetro 实例时出错", mapOf("error" to exception.message))
        }
        // The proxy holder is reset even when no instance existed.
        proxyState.state.set(LyricsState())
        stateFlow.value = IdleState
    }
}
