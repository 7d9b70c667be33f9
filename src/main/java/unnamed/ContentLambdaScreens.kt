@file:JvmName("ContentLambdaScreensKt")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cn.lormetro.android.R
import kotlinx.coroutines.launch

// Route hosts of ComposableContentLambda's page bodies. The first commit holds the bodies (kind 14
// the proxy form, kind 1 restore by order) but not the pages around them (the proxy page's po5.h
// and the restore page's scaffold are missing), so these write the scaffold, the save button and
// the message line around the first commit's body.

/**
 * The route "network_proxy" (J29): the proxy switch and address (kind 14) over the app settings;
 * save checks the address (ProxyUtils.parseProxyConfig) and writes network.proxy_enabled and
 * network.proxy_address into the core config through SettingsService.
 */
@Composable
fun NetworkProxyScreen(navController: NavHostController) {
    val viewModel: SettingsViewModel = graphViewModel()
    val saved = viewModel.uiState.collectAsState().value.settings
    var enabled by remember(saved.proxyEnabled) { mutableStateOf(saved.proxyEnabled) }
    var address by remember(saved.proxyAddress) { mutableStateOf(saved.proxyAddress) }
    var message by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val savedText = stringResource(R.string.network_proxy_saved)
    BrowseScaffold(stringResource(R.string.network_proxy_title), navController) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            val onEnabled: (Boolean) -> Unit = { enabled = it; message = null }
            val onAddress: (String) -> Unit = { address = it; message = null }
            ComposableContentLambda(ProxyForm(enabled, address), onEnabled, onAddress, 14).invoke(this, currentComposer, 0)
            Button(
                onClick = {
                    scope.launch {
                        message = runCatching { ProxyUtils.parseProxyConfig(address, enabled) }
                            .mapCatching { parsed ->
                                checkNotNull(parsed) { "代理地址无效" }
                                val service = viewModel.settingsService
                                service.saveSettings(service.current().copy(proxyEnabled = parsed.enabled, proxyAddress = parsed.normalizedAddress))
                                    .getOrThrow()
                            }
                            .fold({ savedText }, { it.message ?: it.toString() })
                    }
                },
                modifier = Modifier.padding(16.dp).fillMaxWidth().testTag("network_proxy_save_button"),
            ) { Text(stringResource(R.string.network_proxy_save)) }
            message?.let { Text(it, Modifier.padding(horizontal = 16.dp).testTag("network_proxy_message")) }
        }
    }
}

/**
 * The route "membership_restore_order" (J31): the order-number field and submit (kind 1) over
 * MembershipViewModel2.restorePurchase; the core's answer shows below it.
 */
@Composable
fun MembershipRestoreOrderScreen(navController: NavHostController) {
    val viewModel: MembershipViewModel2 = graphViewModel()
    val orderNumber = remember { mutableStateOf("") }
    val restoreState = remember { mutableStateOf(viewModel.restoreState.value) }
    LaunchedEffect(viewModel) { viewModel.restoreState.collect { restoreState.value = it } }
    val state by viewModel.state.collectAsState()
    val body = remember(viewModel) { ComposableContentLambda(viewModel, orderNumber, restoreState) }
    BrowseScaffold(stringResource(R.string.membership_restore_order_title), navController) { padding ->
        Box(Modifier.fillMaxSize()) {
            body.invoke(padding, currentComposer, 0)
            val message = state.errorMessage ?: state.successMessage
            if (message != null) {
                Text(
                    message,
                    Modifier.align(Alignment.BottomCenter).padding(padding).padding(20.dp).testTag("membership_restore_order_message"),
                    color = if (state.errorMessage != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}

/** The playlist page's "play all" (J15, kind 5): the playlist as a library source, from its start. */
@Composable
fun PlaylistPlayButton(viewModel: PlaylistViewModel, queueViewModel: PlaybackQueueViewModel, tracks: List<MediaTrack>) {
    val playlistId = remember(viewModel) { mutableStateOf<String?>(viewModel.playlistId) }
    val title by viewModel.currentTitle.collectAsState()
    Button(
        onClick = {
            ComposableContentLambda(playlistId, PlaylistDetailState(title), queueViewModel, 5)
                .invoke(TrackSelection(null), tracks, viewModel.sortOrder.value)
        },
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).testTag("playlistDetail.playButton"),
    ) { Text(stringResource(R.string.playlist_play_all)) }
}
