package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.EndpointInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One address of a server (J6): its url, whether it is the primary one, on the local network, its
 * priority among the others, the audio quality used over it and whether it is preferred on mobile
 * data; [canModify] is false for the addresses the core keeps itself.
 */
data class EndpointModel(
    val id: Long,
    val serverId: String,
    val url: String,
    val isPrimary: Boolean,
    val isLocal: Boolean,
    val priority: Int,
    val audioQuality: String?,
    val cellularPreferred: Boolean,
    val canModify: Boolean,
) {
    companion object {
        fun from(info: EndpointInfo): EndpointModel = EndpointModel(
            info.id, info.serverId, info.url, info.isPrimary, info.isLocal, info.priority,
            info.audioQuality, info.cellularPreferred, info.canModify,
        )
    }
}

/**
 * The route "endpoint_configuration/{serverId}" (J6): the server's addresses; adding one
 * (Lormetro.addEndpoint) or deleting one, after which the route is chosen again (EndpointRouter).
 * [uiState] is the first commit's EndpointConfigUiState (loading, saving, error).
 */
class EndpointConfigViewModel(
    savedStateHandle: SavedStateHandle,
    private val runner: ResultDispatcher,
    private val router: EndpointRouter,
) : ViewModel() {
    val serverId: String = savedStateHandle.get<String>("serverId") ?: ""

    private val state = MutableStateFlow(EndpointConfigUiState(true, false, null))
    val uiState: StateFlow<EndpointConfigUiState> = state.asStateFlow()

    private val list = MutableStateFlow<List<EndpointModel>>(emptyList())
    val endpoints: StateFlow<List<EndpointModel>> = list.asStateFlow()

    /** The new address being typed. */
    val newUrl = MutableStateFlow("")

    init { reload() }

    fun reload() {
        viewModelScope.launch {
            val result = runner.runWithDispatcher { core ->
                @Suppress("UNCHECKED_CAST")
                (core.servers().endpoints(serverId).list() as List<EndpointInfo>).map(EndpointModel::from).sortedBy { it.priority }
            }
            result.onSuccess { list.value = it }
            state.value = EndpointConfigUiState(false, false, result.exceptionOrNull()?.let(ErrorMessages::message))
        }
    }

    /** Adds [newUrl] as a further (not primary) address after the others; a blank or non-http one is refused. */
    fun add() {
        val url = newUrl.value.trim().trimEnd('/')
        if (!(url.startsWith("http://") || url.startsWith("https://")) || url.length < 10) {
            state.update { EndpointConfigUiState(it.isLoading, false, "请输入以 http:// 或 https:// 开头的地址") }
            return
        }
        val host = android.net.Uri.parse(url).host ?: ""
        val local = host == "localhost" || host.startsWith("127.") || host.startsWith("192.168.") || host.startsWith("10.")
        val model = EndpointModel(0, serverId, url, false, local, (list.value.maxOfOrNull { it.priority } ?: 0) + 1, null, false, true)
        save { core -> core.addEndpoint(model); newUrl.value = "" }
    }

    fun delete(endpoint: EndpointModel) = save { core ->
        core.servers().endpoints(serverId).delete(endpoint.id)
    }

    private fun save(block: suspend (cn.lormetro.android.core.ffi.Lormetro) -> Unit) {
        state.update { EndpointConfigUiState(it.isLoading, true, null) }
        viewModelScope.launch {
            val result = runner.runWithDispatcher(block)
            if (result.isSuccess) router.refreshEndpoint(serverId)
            state.update { EndpointConfigUiState(false, false, result.exceptionOrNull()?.let(ErrorMessages::message)) }
            reload()
        }
    }
}
