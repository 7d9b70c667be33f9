/*
 * Drives a server setup form. It builds the initial state from navigation arguments, then fills it
 * from a stored config of the type or from a saved server being edited, and keeps a derived
 * endpoint URL in step with host, port, path and TLS edits. Field setters clear the error, and the
 * address setters recompute the endpoint through updateEndpoint. Login and one-time-code
 * submission run ServerConfigVmAuthAction in connectJob. The Plex path turns the OAuth token and a
 * chosen resource into a saved server, signalling Done through effectState and eventChannel. reset
 * cancels connectJob, clears the OAuth data and sets the effect back to None.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ServerConfigViewModel(
    savedStateHandle: SavedStateHandle,
    internal val serverRepository: PlaybackGate,
    private val authRepository: AuthRepository,
    internal val plexClient: RemoteCallClient,
    internal val endpointRouter: EndpointRouter
) : ViewModel() {

    /**
     * An absent or unknown type argument falls back to NAVIDROME instead of letting valueOf's
     * exception escape.
     */
    private val serverType: LocationType =
        (savedStateHandle.get<String>("type")?.let { name ->
            runCatching { LocationType.valueOf(name) }.getOrNull()
        } ?: LocationType.NAVIDROME)

    /**
     * When present, it is parsed in init into the form's host, port, TLS and path fields.
     */
    private val endpoint: String? = savedStateHandle.get<String>("endpoint")

    internal val configState: MutableStateFlow<ServerConfigState>

    val configFlow: StateFlow<ServerConfigState>

    internal val effectState = MutableStateFlow<ServerConfigEffect>(ServerConfigEffect.None)

    val effectFlow: StateFlow<ServerConfigEffect>

    /**
     * With no replay, a signal emitted while nothing collects is dropped; with collectors, emit
     * suspends until they receive it.
     */
    internal val eventChannel = MutableSharedFlow<BoolSignal>()

    val events: SharedFlow<BoolSignal>

    /**
     * Holds the running login or code submission so that reset can cancel it.
     */
    private var connectJob: Job? = null

    init {
        // Starts at the SERVER_TYPE_SELECTION stage with the chosen type and blank text fields;
        // the coroutine below moves it to SERVER_CONFIG.
        configState = MutableStateFlow(
            ServerConfigState(
                ConfigStage.SERVER_TYPE_SELECTION,
                serverType,
                true,
                false,
                "",
                "",
                "",
                "",
                false,
                "",
                "",
                "",
                "",
                "",
                false,
                null,
                null,
                null,
                false,
                emptyList(),
                false
            ).let { s ->
                endpoint?.let { ep ->
                    try {
                        // For example, an https endpoint with port 8443 and path /music gives
                        // secure true, port 8443 and path music; without an explicit port,
                        // Uri.port is -1 and the port field stays blank.
                        val uri = Uri.parse(ep)
                        s.copy(
                            host = uri.host ?: "",
                            port = if (uri.port != -1) uri.port.toString() else "",
                            secure = uri.scheme == "https",
                            remotePath = uri.path?.removePrefix("/") ?: ""
                        )
                    } catch (ex: Exception) {
                        // A malformed endpoint leaves the blank fields instead of failing
                        // construction.
                        s
                    }
                } ?: s
            }
        )

        configFlow = configState.asStateFlow()
        effectFlow = effectState.asStateFlow()
        events = eventChannel.asSharedFlow()

        // Without an endpoint or serverId argument, a stored config for this type fills the fields; a given
        // endpoint (a scanned server) or edited server keeps its own. Either way, loading ends and the stage moves to SERVER_CONFIG.
        viewModelScope.launch {
            val config = serverRepository.fetchByType(serverType).getOrNull()
            configState.update { s ->
                if (config != null && endpoint == null && savedStateHandle.get<String>("serverId") == null) {
                    s.copy(
                        port = config.port,
                        type = config.type,
                        host = config.host,
                        secure = config.secure,
                        remotePath = config.remotePath,
                        loading = false,
                        stage = ConfigStage.SERVER_CONFIG
                    )
                } else {
                    s.copy(
                        loading = false,
                        stage = ConfigStage.SERVER_CONFIG
                    )
                }
            }
            // The endpoint follows the stored address too.
            updateEndpoint()
        }

        // Builds the endpoint from the parsed argument right away, before the stored-config lookup
        // finishes.
        if (endpoint != null) {
            updateEndpoint()
        }
    }

    fun startOAuth() {
        // The old token is released in its own coroutine, so reset can clear it from state at
        // once.
        val token = configState.value.plexToken
        token?.also { t ->
            viewModelScope.launch {
                authRepository.release(t)
            }
        }
        // reset(null) cancels connectJob, drops the token and resources, and clears the error.
        reset(null)
    }

    suspend fun savePlexResources(resource: PlexResourceInfo) {
        // connecting is set before the token check, so each exit below goes through reset or
        // clearError, both of which turn it off.
        configState.update { s ->
            s.copy(connecting = true, error = null)
        }
        try {
            // The token is still present here, since clearError only runs further down.
            val plexToken = configState.value.plexToken ?: run {
                reset("OAuth 上下文丢失，请重新授权")
                return
            }

            val result = plexClient.queryValue(plexToken, resource.id)
            if (result.isFailure) {
                reset("保存 Plex 资源失败: ${result.exceptionOrNull()?.let(ErrorMessages::message)}")
                return
            }
            // Cannot throw here, because the failure case has already returned.
            val saved = result.getOrThrow()

            // Ends connecting and drops the token and resource list before Done is signalled.
            clearError()

            effectState.value = ServerConfigEffect.Done

            // serverId is null when the saved result carries no server; the endpoint refresh below
            // is then skipped.
            configState.update { s ->
                s.copy(error = null, serverId = saved.server?.serverId)
            }

            saved.server?.serverId?.let { serverId ->
                endpointRouter.refreshEndpoint(serverId)
            }
            eventChannel.emit(BoolSignal)
        } catch (e: Exception) {
            AppLog.log(8, "ServerConfigVM", "保存 Plex 资源异常", e, emptyMap())
            reset("保存 Plex 资源失败: ${ErrorMessages.message(e)}")
        }
    }

    fun reset(error: String?) {
        // Nulling the job after cancelling it leaves no stale handle for the next attempt.
        connectJob?.cancel()
        connectJob = null
        clearError()
        effectState.value = ServerConfigEffect.None
        // clearError runs first, so the error written here is not overwritten.
        configState.update { st -> st.copy(error = error) }
    }

    fun clearError() {
        configState.update { s ->
            s.copy(
                connecting = false,
                plexToken = null,
                plexResources = emptyList(),
                resourcesLoading = false
            )
        }
    }

    /**
     * Local-file types keep whatever endpoint they had; every other type has the endpoint rebuilt
     * from state on each call.
     */
    fun updateEndpoint() {
        val state = configState.value
        val type = state.type
        val secure = state.secure

        if (type != LocationType.LOCALFILE) {
            // Default ports follow the declaration order of the server types
            val port = state.port.toIntOrNull() ?: if (secure) {
                when (type.ordinal) {
                    5 -> 5001
                    else -> 443
                }
            } else {
                when (type.ordinal) {
                    0 -> 4533
                    1 -> 4040
                    2 -> 32400
                    3, 4 -> 8096
                    5 -> 5000
                    6 -> 13378
                    7 -> 0
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            val scheme = if (secure) "https" else "http"
            val normalizedPath = state.remotePath.trim().let {
                if (it.isEmpty()) "" else "/$it"
            }
            // The host goes in as stored, so an empty host still yields a URL with nothing between
            // the scheme and the port.
            val ep = "$scheme://${state.host}:$port$normalizedPath"

            configState.update { s ->
                s.copy(endpoint = ep)
            }
        }
    }
    /** The saved server this form edits (route server_configuration/{serverId}); null for a new one. */
    private val editedServerId: String? = savedStateHandle.get<String>("serverId")

    init {
        // Editing a saved server: its address and user fill the form (the core's login finds the saved server by them).
        editedServerId?.let { id ->
            viewModelScope.launch {
                // A failed or empty lookup leaves the form as the first init set it.
                val saved = serverRepository.fetchAddress(id).getOrNull() ?: return@launch
                // This update and the stored-config update may land in either order. The other one
                // sets only loading and stage when serverId is present, so the fields loaded here
                // are kept.
                configState.update { s ->
                    s.copy(type = saved.type, host = saved.host, port = saved.port, secure = saved.secure,
                        remotePath = saved.remotePath, username = saved.username, nickname = saved.nickname ?: "",
                        serverId = id, loading = false, stage = ConfigStage.SERVER_CONFIG)
                }
                updateEndpoint()
            }
        }
    }

    /**
     * Host is trimmed, port keeps digits only, and path loses leading whitespace and slashes, so
     * /music is stored as music and updateEndpoint adds a single slash back.
     */
    fun updateHost(value: String) { configState.update { it.copy(host = value.trim(), error = null) }; updateEndpoint() }

    fun updatePort(value: String) { configState.update { it.copy(port = value.filter(Char::isDigit), error = null) }; updateEndpoint() }

    fun updatePath(value: String) { configState.update { it.copy(remotePath = value.trimStart().trimStart('/'), error = null) }; updateEndpoint() }

    fun updateUseSSL(value: Boolean) { configState.update { it.copy(secure = value, error = null) }; updateEndpoint() }

    /**
     * Credential fields do not affect the endpoint, so these setters skip updateEndpoint.
     */
    fun updateUsername(value: String) = configState.update { it.copy(username = value, error = null) }

    fun updatePassword(value: String) = configState.update { it.copy(password = value, error = null) }

    fun updateOtpCode(value: String) = configState.update { it.copy(otpCode = value.trim(), error = null) }

    /** Save: logs in at the form's address (ServerConfigVmAuthAction kind 0), which saves the server. */
    fun login() {
        if (configState.value.connecting) return
        // Storing the job lets reset cancel an attempt in progress.
        connectJob = viewModelScope.launch { ServerConfigVmAuthAction(0, this@ServerConfigViewModel).invoke() }
    }

    /** Sends the one-time code of a login that asked for it (kind 1). */
    fun submit2FACode() {
        if (configState.value.connecting) return
        connectJob = viewModelScope.launch { ServerConfigVmAuthAction(1, this@ServerConfigViewModel).invoke() }
    }
}
