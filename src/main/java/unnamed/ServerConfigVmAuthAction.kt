package unnamed

import cn.lormetro.android.core.ffi.ServerLoginStatus
import cn.lormetro.android.core.ffi.ServerPasswordLoginRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class ServerConfigVmAuthAction(
    private val kind: Int,
    private val viewModel: ServerConfigViewModel,
) {
    suspend operator fun invoke() {
        // A kind of 0 runs the login request. Any other value submits the two-factor code.
        if (kind == 0) authenticate() else submit2FACode()
    }

    private suspend fun authenticate() {
        val config = viewModel.configState
        viewModel.updateEndpoint()
        // The request is built from this snapshot, taken before the loading update. Edits made
        // while the request runs are not sent.
        val state = config.value
        // A local folder has no address and no login: the server is saved as it is.
        if (state.type == LocationType.LOCALFILE) return saveWithoutLogin(state)
        if (state.host.isBlank()) {
            config.update { it.copy(error = "请输入服务器地址") }
            return
        }
        config.update { it.copy(connecting = true, loading = true, error = null) }
        try {
            // The second server needs membership (checked before the core saves anything).
            val allowed = viewModel.serverRepository.requestNewServer()
            if (allowed.isFailure) {
                config.update { it.copy(connecting = false, loading = false, error = allowed.exceptionOrNull()?.message) }
                return
            }
            val request = ServerPasswordLoginRequest(
                state.type.toServerType(),
                state.nickname.trim().ifEmpty { null },
                null,
                false,
                state.endpoint,
                state.username.trim(),
                state.password,
            )
            val result = viewModel.plexClient.queryWithLocation(request)
            // A failed Result and a thrown exception (not a cancellation) are handled the same way:
            // loading is cleared and the error goes into state.
            if (result.isFailure) {
                AppLog.log(8, "ServerConfigVM", "authenticate 失败", result.exceptionOrNull(), emptyMap())
                config.update {
                    it.copy(connecting = false, loading = false, error = "认证失败： ${result.exceptionOrNull()?.let(ErrorMessages::message)}")
                }
            } else {
                onOutcome(result.getOrThrow())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.log(8, "ServerConfigVM", "authenticate 异常", e, emptyMap())
            config.update { it.copy(connecting = false, loading = false, error = "认证异常: ${e.message}") }
        }
    }

    /**
     * Saves a server that needs no login (a local folder) through the core's server list: a new one
     * is added (SaveServerLambda kind 0), the edited one updated (kind 1). The same membership rule
     * as a login's save; saved, the same outcome as a login: its id and name into state, Done, the
     * saved event (the form opens its server_management page).
     */
    private suspend fun saveWithoutLogin(state: ServerConfigState) {
        val config = viewModel.configState
        config.update { it.copy(connecting = true, loading = true, error = null) }
        val allowed = viewModel.serverRepository.requestNewServer()
        if (allowed.isFailure) {
            config.update { it.copy(connecting = false, loading = false, error = allowed.exceptionOrNull()?.message) }
            return
        }
        val nickname = state.nickname.trim().ifEmpty { null }
        val entry = ServerConfig(state.serverId ?: "", state.type, nickname, null, "", "")
        val result = viewModel.serverRepository.runner
            .runWithDispatcher(SaveServerLambda(entry, if (state.serverId == null) 0 else 1))
        if (result.isFailure) {
            AppLog.log(8, "ServerConfigVM", "保存服务器失败", result.exceptionOrNull(), emptyMap())
            config.update {
                it.copy(connecting = false, loading = false, error = "保存失败： ${result.exceptionOrNull()?.let(ErrorMessages::message)}")
            }
            return
        }
        // Kind 0 answers the added server; kind 1 keeps the edited one's id.
        val saved = result.getOrNull() as? ServerConfig
        config.update {
            it.copy(connecting = false, loading = false, serverId = saved?.serverId ?: state.serverId,
                serverName = saved?.displayName() ?: nickname)
        }
        viewModel.effectState.value = ServerConfigEffect.Done
        viewModel.eventChannel.emit(BoolSignal)
    }

    private suspend fun submit2FACode() {
        val config = viewModel.configState
        val state = config.value
        // With no stored login context there is nothing to send the code with. The user is asked
        // to start again and no request is made.
        val attemptId = state.attemptId
            ?: run {
                config.update { it.copy(error = "登录上下文已失效，请重新开始") }
                return
            }
        config.update { it.copy(connecting = true, loading = true, error = null) }
        try {
            // The code is read from the snapshot taken before loading starts.
            val result = viewModel.plexClient.queryOptional(attemptId, state.otpCode)
            if (result.isFailure) {
                AppLog.log(8, "ServerConfigVM", "submit2FACode 失败", result.exceptionOrNull(), emptyMap())
                config.update {
                    it.copy(connecting = false, loading = false, error = "双因素认证失败 ${result.exceptionOrNull()?.let(ErrorMessages::message)}")
                }
            } else {
                onOutcome(result.getOrThrow())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.log(8, "ServerConfigVM", "submit2FACode 异常", e, emptyMap())
            config.update { it.copy(connecting = false, loading = false, error = "双因素认证异常 ${e.message}") }
        }
    }

    /**
     * Logged in: the server is saved; its id goes into state, the route is refreshed, the Done
     * effect is set before the saved event is emitted. A second factor: the attempt waits for the code.
     */
    private suspend fun onOutcome(outcome: ServerLoginOutcome) {
        val config = viewModel.configState
        when (outcome.status) {
            ServerLoginStatus.AUTHENTICATED -> {
                val serverId = outcome.server?.serverId
                config.update {
                    it.copy(connecting = false, loading = false, otpRequired = false, attemptId = null, otpCode = "",
                        serverId = serverId, serverName = outcome.server?.nickname)
                }
                serverId?.let { viewModel.endpointRouter.refreshEndpoint(it) }
                viewModel.effectState.value = ServerConfigEffect.Done
                viewModel.eventChannel.emit(BoolSignal)
            }
            ServerLoginStatus.TWO_FACTOR_REQUIRED -> config.update {
                it.copy(connecting = false, loading = false, otpRequired = true, attemptId = outcome.attemptId)
            }
        }
    }
}

/** The core's name of the form's server type. */
fun LocationType.toServerType(): cn.lormetro.android.core.ffi.ServerType = when (this) {
    LocationType.NAVIDROME -> cn.lormetro.android.core.ffi.ServerType.NAVIDROME
    LocationType.SUBSONIC -> cn.lormetro.android.core.ffi.ServerType.SUBSONIC
    LocationType.PLEX -> cn.lormetro.android.core.ffi.ServerType.PLEX
    LocationType.JELLYFIN -> cn.lormetro.android.core.ffi.ServerType.JELLYFIN
    LocationType.EMBY -> cn.lormetro.android.core.ffi.ServerType.EMBY
    LocationType.AUDIOSTATION -> cn.lormetro.android.core.ffi.ServerType.AUDIO_STATION
    LocationType.AUDIOBOOKSHELF -> cn.lormetro.android.core.ffi.ServerType.AUDIOBOOKSHELF
    LocationType.LOCALFILE -> cn.lormetro.android.core.ffi.ServerType.LOCAL_FILE
}
