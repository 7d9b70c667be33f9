package unnamed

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
        val effect = viewModel.effectState
        // The request is built from this snapshot, taken before the loading update. Edits made
        // while the request runs are not sent.
        val state = config.value
        config.update { it.copy(is2FALoading = true, state = null) }
        effect.value = ConfigEffect.ShowLoading
        try {
            val auth = PlexAuthRequest(
                platform = state.platform,
                clientIdentifier = state.clientIdentifier,
                collector = state.collector,
                options = state.options,
            )
            // A blank location is passed as null, not as an empty or whitespace string.
            val preferred = if (state.location.isBlank()) null else state.location
            val result = viewModel.plexRepo.queryWithLocation(auth, preferred)
            // A failed Result and a thrown exception are handled the same way: loading is cleared,
            // the error goes into state and the loading effect is hidden.
            if (result.isFailure) {
                AppLog.log(8, "ServerConfigVM", "authenticate 失败", result.exceptionOrNull(), null)
                config.update {
                    it.copy(is2FALoading = false, state = "认证失败： ${result.exceptionOrNull()?.message}")
                }
                effect.value = ConfigEffect.HideLoading
            } else {
                val authResult = result.getOrThrow()
                when (authResult.status) {
                    TokenStatus.SUCCESS -> {
                        // The success effect is set before the state update and before ConfigSaved
                        // is emitted.
                        effect.value = ConfigEffect.LoginSucceeded
                        config.update {
                            it.copy(
                                is2FALoading = false,
                                serverName = authResult.server?.name,
                                loginContext = null,
                            )
                        }
                        viewModel.events.emit(ConfigEvent.ConfigSaved)
                    }
                    TokenStatus.NEEDS_2FA -> {
                        // The login context is stored so submit2FACode can send it with the code.
                        // A missing context shows an empty message.
                        effect.value = ConfigEffect.ShowError(authResult.loginContext ?: "")
                        config.update {
                            it.copy(is2FALoading = false, loginContext = authResult.loginContext, needs2FA = true)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.log(8, "ServerConfigVM", "authenticate 异常", e, null)
            config.update { it.copy(is2FALoading = false, state = "认证异常: ${e.message}") }
            effect.value = ConfigEffect.HideLoading
        }
    }

    private suspend fun submit2FACode() {
        val config = viewModel.configState
        val state = config.value
        // With no stored login context there is nothing to send the code with. The user is asked
        // to start again and no request is made.
        val authToken = state.loginContext
            ?: run {
                config.update { it.copy(state = "登录上下文已失效，请重新开始") }
                return
            }
        config.update { it.copy(is2FALoading = true, state = null) }
        try {
            // The code is read from the snapshot taken before loading starts.
            val code = state.twoFactorCode
            val result = viewModel.plexRepo.queryOptional(authToken, code)
            if (result.isFailure) {
                AppLog.log(8, "ServerConfigVM", "submit2FACode 失败", result.exceptionOrNull(), null)
                config.update {
                    it.copy(is2FALoading = false, state = "双因素认证失败 ${result.exceptionOrNull()?.message}")
                }
            } else {
                val authResult = result.getOrThrow()
                when (authResult.status) {
                    TokenStatus.SUCCESS -> {
                        viewModel.effectState.value = ConfigEffect.LoginSucceeded
                        config.update {
                            it.copy(
                                is2FALoading = false,
                                serverName = authResult.server?.name,
                                loginContext = null,
                                needs2FA = false,
                            )
                        }
                        viewModel.events.emit(ConfigEvent.ConfigSaved)
                    }
                    else -> {
                        config.update { it.copy(is2FALoading = false, state = "双因素认证失败") }
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.log(8, "ServerConfigVM", "submit2FACode 异常", e, null)
            config.update { it.copy(is2FALoading = false, state = "双因素认证异常 ${e.message}") }
        }
    }
}
