package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One address of a server: its url, whether it is the primary one, on the local network, its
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
)

/**
 * The route "endpoint_configuration/{serverId}": the server's addresses; adding one or
 * deleting one (the first commit's StatusUpdater.kt: resetState, updateStatus, with [repository]),
 * after which the route is chosen again (EndpointRouter). [uiState] is the first commit's
 * EndpointConfigUiState (loading, saving, error).
 */
class EndpointConfigViewModel(
    savedStateHandle: SavedStateHandle,
    private val runner: ResultDispatcher,
    private val router: EndpointRouter,
) : ViewModel() {
    val serverId: String = savedStateHandle.get<String>("serverId") ?: ""

    /** StatusUpdater.kt updates it by compare-and-set, so it is the mutable flow itself. */
    val uiState = MutableStateFlow(EndpointConfigUiState(true, false, null))

    /** What StatusUpdater.kt saves and deletes through. */
    val repository = EndpointStore(runner, router)

    private val list = MutableStateFlow<List<EndpointModel>>(emptyList())
    val endpoints: StateFlow<List<EndpointModel>> = list.asStateFlow()

    /** The new address being typed. */
    val newUrl = MutableStateFlow("")

    init { reload() }

    fun reload() {
        viewModelScope.launch {
            val result = runner.runWithDispatcher { core ->
                @Suppress("UNCHECKED_CAST")
                (LormetroServerCalls(serverId, 3)(core) as List<EndpointModel>).sortedBy { it.priority }
            }
            result.onSuccess { list.value = it }
            uiState.value = EndpointConfigUiState(false, false, result.exceptionOrNull()?.let(ErrorMessages::message))
        }
    }

    /** Adds [newUrl] as a further (not primary) address after the others; a blank or non-http one is refused. */
    fun add() {
        val url = newUrl.value.trim().trimEnd('/')
        if (!(url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)) || url.length < 10) {
            uiState.update { EndpointConfigUiState(it.isLoading, false, "请输入以 http:// 或 https:// 开头的地址") }
            return
        }
        val host = android.net.Uri.parse(url).host ?: ""
        val local = host == "localhost" || host.startsWith("127.") || host.startsWith("192.168.") || host.startsWith("10.") ||
            Regex("172\\.(1[6-9]|2[0-9]|3[01])\\..*").matches(host)
        val model = EndpointModel(0, serverId, url, false, local, (list.value.maxOfOrNull { it.priority } ?: 0) + 1, null, false, true)
        uiState.update { it.copy(isBusy = true, error = null) }
        viewModelScope.launch {
            val result = runCatching { resetState(serverId, model) }
            if (result.isSuccess) newUrl.value = ""
            uiState.update { EndpointConfigUiState(false, false, result.exceptionOrNull()?.let(ErrorMessages::message)) }
        }
    }

    fun delete(endpoint: EndpointModel) {
        viewModelScope.launch { updateStatus(serverId, endpoint) }
    }
}

/** StatusUpdater.kt's receiver: the address page's view model. */
typealias StatusOwner = EndpointConfigViewModel

/** StatusUpdater.kt's names of the state's fields: isBusy is isSaving, error the error message. */
fun EndpointConfigUiState.copy(
    isLoading: Boolean = this.isLoading,
    isBusy: Boolean = isSaving,
    error: String? = errorMessage,
): EndpointConfigUiState = EndpointConfigUiState(isLoading, isBusy, error)

/**
 * A server's addresses in the core (StatusUpdater.kt's repository). After each change that
 * succeeds, the server's route is chosen again.
 */
class EndpointStore(private val runner: ResultDispatcher, private val router: EndpointRouter) {
    /** Deletes address [endpointId] of server [serverId]; a failure carries the message shown to the user. */
    suspend fun deleteEntry(serverId: String, endpointId: Long): Result<Unit> =
        runner.runWithDispatcher { core -> core.servers().endpoints(serverId).delete(endpointId); Unit }
            .onSuccess { router.refreshEndpoint(serverId) }
            .recoverCatching { throw IllegalStateException(ErrorMessages.message(it), it) }

    /** Adds [model] (id 0: a new address) or updates it; throws when the core refuses. */
    suspend fun saveEntry(model: EndpointModel): EndpointModel {
        val saved = runner.runWithDispatcher { core ->
            if (model.id == 0L) core.addEndpoint(model) else model.also { core.updateEndpoint(it) }
        }.getOrThrow()
        router.refreshEndpoint(model.serverId)
        return saved
    }
}
