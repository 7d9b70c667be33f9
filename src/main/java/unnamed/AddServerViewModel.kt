package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.DiscoveredServer
import cn.lormetro.android.core.ffi.Discovery
import cn.lormetro.android.core.ffi.DiscoveryConfig
import cn.lormetro.android.core.ffi.DiscoveryState
import cn.lormetro.android.core.ffi.Lormetro
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The add-server page's scan state: whether a scan runs, the servers it found so far, its error. */
data class AddServerUiState(
    val isScanning: Boolean = false,
    val scannedServers: List<DiscoveredServer> = emptyList(),
    val scanError: String? = null,
)

/** Where the view model finds the core instance (null while the core is not ready). */
class LormetroHolder(@JvmField val instance: AtomicReference<Lormetro?>)

/** Starts a LAN scan for a callback; the session, or null when no scan could start. */
fun interface DiscoveryStarter {
    fun start(discovery: Discovery, config: DiscoveryConfig, callback: ScanCallback): DiscoverySession?
}

/**
 * A scan's reports into the view model, tagged with the scan's generation: reports of an older
 * scan are dropped.
 */
class ScanCallback(private val viewModel: AddServerViewModel, @JvmField val scanId: Long) : DiscoveryListener {
    override fun isActive(sessionId: Long): Boolean = AddServerViewModel.isCurrentScan(viewModel, sessionId)

    override fun onServerFound(server: DiscoveredServer) {
        if (!isActive(scanId)) return
        viewModel.uiState.update { state ->
            state.copy(scannedServers = state.scannedServers.filter { it.id != server.id } + server)
        }
    }

    override fun onFinished(sessionId: Long, error: String?) {
        if (!isActive(sessionId)) return
        viewModel.uiState.update { it.copy(isScanning = false, scanError = error ?: it.scanError) }
    }
}

/**
 * The add_server page's view model: scans the LAN (HostDiscovery over the subnet the core
 * gives) for music servers. [scan] is the first commit's LormetroTaskCoroutine kind 0, [stopScan]
 * MultiStepSuspendLambda kind 1 ("AddServerVM"); both files stay out of the build (merged with
 * other jobs' bodies), so their bodies are written here.
 */
class AddServerViewModel(lormetroManager: LormetroManager, hostDiscovery: HostDiscovery) : ViewModel() {
    @JvmField val uiState = MutableStateFlow(AddServerUiState())
    @JvmField val scanGeneration = AtomicLong()
    @JvmField val lormetroHolder = LormetroHolder(lormetroManager.lormetroRef)
    @JvmField var discoveryHandle: DiscoverySession? = null
    @JvmField val discoveryStarter = DiscoveryStarter { discovery, config, callback ->
        hostDiscovery.startDiscovery(discovery, config, ScanConfig(callback.scanId, callback))
    }

    /** Scans once when the page opens; a running or finished scan is left as it is. */
    fun scanIfIdle() {
        if (discoveryHandle == null && !uiState.value.isScanning) scan()
    }

    fun scan() {
        stopScan()
        viewModelScope.launch {
            // Each scan takes a new generation number; ScanCallback and the error path compare
            // against it, so results from an older scan are told apart.
            val scanId = scanGeneration.incrementAndGet()
            uiState.update { it.copy(isScanning = true, scannedServers = emptyList(), scanError = null) }
            try {
                val lormetro = lormetroHolder.instance.get()
                if (lormetro == null) {
                    uiState.update { it.copy(isScanning = false, scanError = "Lormetro 未初始化") }
                    return@launch
                }
                val discovery: Discovery = lormetro.discovery()
                val discoveryConfig = DiscoveryConfig(true, 4, null, 500u, 300u, 50u)
                discoveryHandle = discoveryStarter.start(discovery, discoveryConfig, ScanCallback(this@AddServerViewModel, scanId))
                // No subnet: startDiscovery launched nothing and reports nothing.
                if (discoveryHandle == null && isCurrentScan(this@AddServerViewModel, scanId)) {
                    uiState.update { it.copy(isScanning = false, scanError = "未检测到可用局域网子网") }
                }
            } catch (e: Exception) {
                AppLog.log(8, "AddServerVM", "启动服务发现失败", e, null)
                if (isCurrentScan(this@AddServerViewModel, scanId)) {
                    uiState.update { it.copy(isScanning = false, scanError = "扫描失败: ${e.message}") }
                }
            }
        }
    }

    fun stopScan() {
        scanGeneration.incrementAndGet()
        try {
            val session = discoveryHandle
            // Only a session neither stopping nor stopped is moved to STOPPING and cancelled.
            if (session != null && !session.stopping && !session.stopped) {
                session.stopping = true
                session.updateState(DiscoveryState.STOPPING)
                session.job?.cancel(null)
            }
        } catch (e: Exception) {
            AppLog.log(8, "AddServerVM", "停止宿主扫描失败", e, null)
        }
        discoveryHandle = null
        uiState.update { it.copy(isScanning = false) }
    }

    override fun onCleared() = stopScan()

    companion object {
        @JvmStatic
        fun isCurrentScan(viewModel: AddServerViewModel, scanId: Long): Boolean = viewModel.scanGeneration.get() == scanId
    }
}
