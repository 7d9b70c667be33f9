package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Where a Plex sign-in attempt stands (the app's names for the core's PlexOAuthAttemptStatus). */
enum class PlexAuthStatus { PENDING, RESOURCE_SELECTION_REQUIRED, AUTHENTICATED, FAILED, EXPIRED, CANCELLED }

/** One way to reach a Plex resource (the core's PlexConnection, the port as a plain Int). */
data class PlexConnectionInfo(
    val protocol: String,
    val address: String,
    val port: Int,
    val uri: String,
    val local: Boolean,
    val relay: Boolean,
)

/** A library of a saved server in the app's shape (the core's LibraryInfo). */
data class LibraryEntry(
    val id: String,
    val serverId: String,
    val libraryKey: String,
    val kind: LibraryKind,
    val title: String,
    val active: Boolean,
)

/**
 * One poll of a Plex sign-in (LormetroCallContinuation kind 0): its status, the account's servers
 * once it is signed in, and the saved server with its libraries once one was chosen.
 */
data class PlexOAuthAttemptResult(
    val attemptId: String,
    val status: PlexAuthStatus,
    val elapsedSeconds: Long,
    val timeoutSeconds: Long,
    val errorMessage: String?,
    val resources: List<PlexResourceInfo>,
    val selectedServer: LormetroServerConfig?,
    val libraries: List<LibraryEntry>,
)

/**
 * The server form's Plex sign-in over the first commit's pieces: [ServerConfigViewModel.startOAuth]
 * drops an earlier attempt, LormetroCallContinuation kind 1 starts the PIN flow (the attempt id is
 * the form's OAuth context, `plexToken`; the page to open is `plexAuthUrl`), kind 0 polls it until
 * the account's servers arrive (`plexResources`); choosing one is [ServerConfigViewModel.savePlexResources].
 * A second server needs membership, as with a password login.
 */
class PlexSignInFlow(private val viewModel: ServerConfigViewModel) {
    suspend fun start() {
        viewModel.startOAuth()
        val config = viewModel.configState
        val state = config.value
        val allowed = viewModel.serverRepository.requestNewServer()
        if (allowed.isFailure) {
            config.update { it.copy(error = allowed.exceptionOrNull()?.message) }
            return
        }
        config.update { it.copy(resourcesLoading = true, error = null) }
        val started = viewModel.plexClient.transport.runWithDispatcher { core ->
            LormetroCallContinuation(1, state.nickname.trim()).invoke(core) as PlexOAuthSessionStart2
        }
        val session = started.getOrElse { e ->
            AppLog.log(8, "ServerConfigVM", "startPlexOauth 失败", e, emptyMap())
            viewModel.reset("Plex 登录失败: ${ErrorMessages.message(e)}")
            return
        }
        config.update { it.copy(plexToken = session.attemptId, plexAuthUrl = session.authorizationUrl, plexPinCode = session.pinCode) }
        poll(session.attemptId)
    }

    /** Polls while the form still waits for this attempt (a restart or cancel replaces the context). */
    private suspend fun poll(attemptId: String) {
        val config = viewModel.configState
        while (config.value.plexToken == attemptId) {
            delay(POLL_INTERVAL_MS)
            if (config.value.plexToken != attemptId) return
            val polled = viewModel.plexClient.transport.runWithDispatcher { core ->
                LormetroCallContinuation(0, attemptId).invoke(core) as PlexOAuthAttemptResult
            }
            val result = polled.getOrElse { e ->
                AppLog.log(8, "ServerConfigVM", "pollPlexOauth 失败", e, emptyMap())
                viewModel.reset("Plex 授权失败: ${ErrorMessages.message(e)}")
                return
            }
            when (result.status) {
                PlexAuthStatus.PENDING -> Unit
                PlexAuthStatus.RESOURCE_SELECTION_REQUIRED -> {
                    config.update { if (it.plexToken == attemptId) it.copy(plexResources = result.resources, resourcesLoading = false) else it }
                    return
                }
                PlexAuthStatus.AUTHENTICATED -> return
                PlexAuthStatus.FAILED, PlexAuthStatus.EXPIRED, PlexAuthStatus.CANCELLED -> {
                    if (config.value.plexToken == attemptId) {
                        viewModel.reset(result.errorMessage ?: if (result.status == PlexAuthStatus.EXPIRED) "Plex 授权已超时" else "Plex 授权失败")
                    }
                    return
                }
            }
        }
    }

    companion object {
        /** The interval LormetroCallContinuation asks the core for (1 s). */
        const val POLL_INTERVAL_MS = 1_000L
    }
}

/**
 * The PLEX type's part of the server form, in place of the address and password login: the sign-in
 * button, the browser page (opened with ACTION_VIEW) and its PIN while waiting, then the account's
 * servers to choose from; the chosen one is saved and the form goes on as after a login.
 */
@Composable
fun PlexSignInSection(viewModel: ServerConfigViewModel, state: ServerConfigState) {
    val context = LocalContext.current
    val openPage = { url: String -> ContextLinkAction(0, context, url).invoke() }
    // The page opens once a sign-in; the token it opened for outlives a rotation of the screen.
    var openedFor by rememberSaveable { mutableStateOf<String?>(null) }
    LaunchedEffect(state.plexAuthUrl, state.plexToken) {
        val url = state.plexAuthUrl
        val token = state.plexToken
        if (url != null && token != null && token != openedFor && state.plexResources.isEmpty()) {
            openedFor = token
            openPage(url)
        }
    }
    Column(Modifier.fillMaxWidth().testTag("serverConfig.plexSection"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.server_login_plex_section_title), style = MaterialTheme.typography.titleMedium)
        val cancel = { viewModel.startOAuth() }
        when {
            state.plexToken == null -> Button(
                onClick = { viewModel.viewModelScope.launch { PlexSignInFlow(viewModel).start() } },
                modifier = Modifier.fillMaxWidth().testTag("serverConfig.plexSignInButton"),
                enabled = !state.connecting && !state.resourcesLoading,
            ) { Text(stringResource(R.string.server_login_plex_start)) }
            state.plexResources.isEmpty() -> {
                Text(stringResource(R.string.server_login_plex_waiting), Modifier.testTag("serverConfig.plexWaiting"))
                state.plexPinCode?.let { Text("PIN: $it", style = MaterialTheme.typography.bodySmall) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton({ state.plexAuthUrl?.let(openPage) }, Modifier.testTag("serverConfig.plexReopenButton")) {
                        Text(stringResource(R.string.server_login_plex_reopen))
                    }
                    TextButton(cancel, Modifier.testTag("serverConfig.plexCancelButton")) { Text(stringResource(R.string.common_cancel)) }
                }
            }
            else -> {
                Text(stringResource(R.string.server_login_resource_title))
                state.plexResources.forEach { resource ->
                    Column(
                        Modifier.fillMaxWidth().testTag("serverConfig.plexResource.${resource.id}")
                            .clickable(enabled = !state.connecting) { viewModel.viewModelScope.launch { viewModel.savePlexResources(resource) } }
                            .padding(vertical = 8.dp),
                    ) {
                        Text(resource.name)
                        Text(listOfNotNull(resource.product, resource.connections.firstOrNull()?.uri).joinToString(" · "),
                            style = MaterialTheme.typography.bodySmall)
                    }
                }
                TextButton(cancel, Modifier.testTag("serverConfig.plexCancelButton")) { Text(stringResource(R.string.common_cancel)) }
            }
        }
        if (state.connecting || (state.resourcesLoading && state.plexToken == null)) CircularProgressIndicator()
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("serverConfig.error")) }
    }
}
