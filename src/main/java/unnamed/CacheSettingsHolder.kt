package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.EndpointInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The network proxy settings screen's form. Whenever the stored settings change, their proxy
 * becomes both the form's values and the saved ones, a save in progress ends and its success note
 * goes (ContinuationTask#15).
 *
 * Its actions (ScreenContentLambda3's default kind binds them): [setProxyEnabled],
 * [updateProxyAddress], [save] and [testConnection], with the bodies LormetroSuspendBlock#18-#20
 * hold for them (that file waits to compile): the active server's preferred address is the test's
 * target, the check is ProxySettingsValidator's, the test is ConnectionTestBlock's GET.
 */
class CacheSettingsHolder(
    private val settingsService: SettingsService,
    private val dispatcher: ResultDispatcher,
    private val httpClient: HttpClientTask,
) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(CacheUiState())

    init {
        settingsService.settings
            .onEach(ContinuationTask(15, null, this).asCollector())
            .launchIn(viewModelScope)
        viewModelScope.launch { resolveActiveServer() }
    }

    fun setProxyEnabled(enabled: Boolean) =
        state.update { it.copy(proxyEnabled = enabled, errorMessage = null, successMessage = null, connectionTestState = ConnectionTestIdle) }

    fun updateProxyAddress(address: String) =
        state.update { it.copy(proxyAddress = address, errorMessage = null, successMessage = null, connectionTestState = ConnectionTestIdle) }

    /** #17: two seconds after a success note shows, the note then present goes. */
    suspend fun clearSuccessMessage() {
        if (state.value.successMessage == null) return
        delay(2000L)
        state.update { it.copy(successMessage = null) }
    }

    /** #18: the active server and its preferred endpoint (else its first), the test's target. */
    private suspend fun resolveActiveServer() {
        val found = dispatcher.runWithDispatcher { core ->
            val server = core.servers().activeServer() ?: return@runWithDispatcher null
            @Suppress("UNCHECKED_CAST")
            val endpoints = core.servers().endpoints(server.id).list() as List<EndpointInfo>
            val endpoint = endpoints.firstOrNull { it.isPrimary } ?: endpoints.firstOrNull()
            endpoint?.url to (server.nickname ?: server.id)
        }.getOrNull()
        state.update { it.copy(serverEndpoint = found?.first, serverName = found?.second) }
    }

    /** #19: checks the typed address and stores both proxy fields; a refusal shows its message. */
    fun save() {
        viewModelScope.launch {
            val current = state.value
            state.update { it.copy(isSaving = true, errorMessage = null, successMessage = null) }
            val validated = try {
                ProxySettingsValidator.validate(current.proxyAddress, current.proxyEnabled)
            } catch (e: IllegalArgumentException) {
                state.update { it.copy(isSaving = false, errorMessage = e.message) }
                return@launch
            }
            val settings = settingsService.current().copy(proxyEnabled = current.proxyEnabled, proxyAddress = validated.address)
            settingsService.saveSettings(settings)
                .onSuccess {
                    state.update {
                        it.copy(
                            proxyEnabled = settings.proxyEnabled, proxyAddress = settings.proxyAddress,
                            savedProxyEnabled = settings.proxyEnabled, savedProxyAddress = settings.proxyAddress,
                            isSaving = false, errorMessage = null, successMessage = "设置已保存",
                        )
                    }
                }
                .onFailure { e -> state.update { it.copy(isSaving = false, errorMessage = e.message) } }
        }
    }

    /** #20: a GET of the active server's address with the proxy as typed (not the saved one). */
    fun testConnection() {
        viewModelScope.launch {
            if (state.value.serverEndpoint.isNullOrBlank()) resolveActiveServer()
            val current = state.value
            val endpoint = current.serverEndpoint
            if (endpoint.isNullOrBlank()) {
                state.update { it.copy(errorMessage = "当前没有可测试的服务器端点", connectionTestState = ConnectionTestIdle) }
                return@launch
            }
            val validated = try {
                ProxySettingsValidator.validate(current.proxyAddress, current.proxyEnabled)
            } catch (e: IllegalArgumentException) {
                state.update { it.copy(errorMessage = e.message, connectionTestState = ConnectionTestIdle) }
                return@launch
            }
            state.update { it.copy(isTesting = true, errorMessage = null, connectionTestState = ConnectionTestIdle) }
            runCatching {
                withContext(Dispatchers.IO) {
                    ConnectionTestBlock(current.proxyEnabled, validated.address, httpClient, endpoint, null).invoke(this)
                }
            }.onSuccess { result ->
                state.update { it.copy(isTesting = false, connectionTestState = ConnectionTestSucceeded(result.statusCode, result.elapsedMillis)) }
            }.onFailure { e ->
                state.update { it.copy(isTesting = false, connectionTestState = ConnectionTestFailed(e.message ?: "测试连接失败")) }
            }
        }
    }
}
