/*
 * Packs several unrelated background jobs into one suspend lambda and picks the body by kind. The
 * jobs are a server discovery scan, a call to V on an a31, an endpoint deletion, a delayed load,
 * FFmpeg playback and a settings save. Each constructor fixes kind and stores its inputs in token,
 * data and arg, which invoke casts back according to kind. Only kinds 1 and 2 read the receiver,
 * as a CoroutineScope or a Lormetro. Failures in the scan, playback and save jobs become UI state
 * or error callbacks instead of propagating.
 */
package unnamed

import cn.lormetro.android.core.ffi.Discovery
import cn.lormetro.android.core.ffi.DiscoveryConfig
import cn.lormetro.android.core.ffi.EndpointManager
import cn.lormetro.android.core.ffi.Lormetro
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// One coroutine body per kind; any unlisted kind runs the settings save.
class LormetroTaskCoroutine private constructor(
    @JvmField val kind: Int,
    private val token: Long,
    private val data: Any?,
    private val arg: Any?
) : suspend (Any?) -> Unit {

    /**
     * Kind 5 falls into the else branch: token is the cache size limit and data holds the view
     * model.
     */
    constructor(viewModel: SettingsViewModel, settings: AppSettings, token: Long) : this(5, token, viewModel, settings)

    /**
     * Kind 0 reads only arg, so token stays 0.
     */
    constructor(viewModel: AddServerViewModel) : this(0, 0L, null, viewModel)

    /**
     * Kind 3: token doubles as the delay in milliseconds before loading.
     */
    constructor(token: Long, loader: DeferredLoader) : this(3, token, null, loader)

    /**
     * Generic form: the caller chooses kind, target becomes arg and data stays null.
     */
    constructor(target: Any?, token: Long, kind: Int) : this(kind, token, null, target)

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val viewModel = arg as AddServerViewModel
                val uiState = viewModel.uiState
                // Tags this scan so that ScanCallback and the failure path can tell it apart from
                // later scans started on the same view model.
                val scanId = viewModel.scanGeneration.incrementAndGet()
                // Clears earlier results before discovery starts, so servers from a previous scan
                // are never shown as current.
                uiState.update { current ->
                    current.copy(isScanning = true, scannedServers = emptyList(), scanError = null)
                }
                try {
                    val lormetro = viewModel.lormetroHolder.instance.get()
                    // With no instance, the scan ends at once; isScanning is reset so the UI does
                    // not stay in a scanning state.
                    if (lormetro == null) {
                        uiState.update { it.copy(isScanning = false, scanError = "Lormetro 未初始化") }
                        return
                    }

                    val discovery: Discovery = lormetro.discovery()
                    val discoveryConfig = DiscoveryConfig(true, 4, null, 500u, 300u, 50u, null)
                    // Snapshot of the probe settings; the map itself is not used.
                    mapOf(
                        "httpProbeTimeoutMs" to discoveryConfig.httpProbeTimeoutMs,
                        "httpProbeConnectTimeoutMs" to discoveryConfig.httpProbeConnectTimeoutMs,
                        "httpProbeMaxConcurrent" to discoveryConfig.httpProbeMaxConcurrent
                    )
                    // The handle returned by start is kept on the view model, and results arrive
                    // through ScanCallback carrying scanId.
                    viewModel.discoveryHandle = viewModel.discoveryStarter.start(
                        discovery,
                        discoveryConfig,
                        ScanCallback(viewModel, scanId)
                    )
                } catch (e: Exception) {
                    AppLog.log(8, "AddServerVM", "启动服务发现失败", e, null)
                    // A failure from an older scan leaves a newer scan's state untouched.
                    if (AddServerViewModel.isCurrentScan(viewModel, scanId)) {
                        uiState.update { it.copy(isScanning = false, scanError = "扫描失败: ${e.message}") }
                    }
                }
            }

            1 -> {
                val scope = receiver as CoroutineScope
                val node = arg as a31
                node.V(scope, nf3(token))
            }

            2 -> {
                val lormetro = receiver as Lormetro
                // arg names the server whose endpoints are opened, and token is passed to delete.
                val epMgr: EndpointManager = lormetro.servers().endpoints(arg as String)
                epMgr.delete(token)
            }

            3 -> {
                val loader = arg as DeferredLoader
                // Zero or negative token skips the wait; 300 waits 300 ms before fetching.
                if (token > 0L) delay(token)
                val item = loader.source.fetch().getOrNull()
                // A failed fetch, a missing item or a null value ends quietly without calling
                // handle.
                val value = item?.value ?: return
                loader.handle(value)
            }

            4 -> {
                val backend = arg as FfmpegDecodedBackend
                // runCatching also catches cancellation, which is then excluded below, so stopping
                // playback is not reported as a failure.
                val error = runCatching { FfmpegDecodedBackend.playDecoded(backend, token) }.exceptionOrNull()
                if (error != null && error !is CancellationException) {
                    ErrorReporter.report(backend.context, "FfmpegDecodedBackend", "FFmpeg decoded 播放失败", error)
                    backend.onError?.invoke(PlaybackError(
                        "FFMPEG_DECODED_PLAYBACK_FAILED",
                        error.message ?: "FFmpeg decoded playback failed"
                    ))
                }
            }

            else -> {
                val vm = data as SettingsViewModel
                val result = vm.settingsRepository.save(arg as AppSettings)
                val error = result.exceptionOrNull()
                if (error != null) {
                    // Only on failure is the shown cacheSizeLimit set to token and the error
                    // message filled in; a successful save leaves uiState unchanged.
                    vm.uiState.update {
                        it.copy(
                            settings = it.settings.copy(cacheSizeLimit = token),
                            error = error.message ?: "缓存限额保存失败"
                        )
                    }
                }
            }
        }
    }
}
