@file:JvmName("ContentLambdaScreensKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cn.lormetro.android.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.drop

// Route hosts of ComposableContentLambda's page bodies. The first commit holds the bodies (kind 14
// the proxy form, kind 1 restore by order) but not the pages around them (the proxy page's po5.h
// and the restore page's scaffold are missing), so these write the scaffold, the save button and
// the message line around the first commit's body.

/**
 * The proxy page's body (ScreenContentLambda3's po5.h; route "network_proxy", NetworkProxyScreen): the form (ComposableContentLambda kind 14),
 * save and test buttons, the save or check message and the connection test's outcome.
 */
@Composable
fun ProxySettingsBody(
    state: CacheUiState,
    onProxyEnabled: (Boolean) -> Unit,
    onAddress: (String) -> Unit,
    onSave: () -> Unit,
    onTest: () -> Unit,
    bottomPadding: Float,
    modifier: Modifier,
) {
    Column(modifier.fillMaxSize().padding(bottom = bottomPadding.dp)) {
        val form = remember(state.proxyEnabled, state.proxyAddress, onProxyEnabled, onAddress) {
            ComposableContentLambda(ProxyForm(state.proxyEnabled, state.proxyAddress), onProxyEnabled, onAddress, 14)
        }
        form.invoke(this, currentComposer, 0)
        Row(Modifier.padding(16.dp).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onClick = onSave, enabled = !state.isSaving, modifier = Modifier.weight(1f).testTag("network_proxy_save_button")) {
                Text(stringResource(R.string.network_proxy_save))
            }
            OutlinedButton(onClick = onTest, enabled = !state.isTesting, modifier = Modifier.weight(1f).testTag("network_proxy_test_button")) {
                Text(stringResource(if (state.isTesting) R.string.network_proxy_testing else R.string.network_proxy_test))
            }
        }
        val message = state.errorMessage ?: state.successMessage
        message?.let {
            Text(
                it, Modifier.padding(horizontal = 16.dp).testTag("network_proxy_message"),
                color = if (state.errorMessage != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
            )
        }
        state.serverEndpoint?.let {
            Text(stringResource(R.string.network_proxy_test_target, it), Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                style = MaterialTheme.typography.bodySmall)
        }
        when (val test = state.connectionTestState) {
            is ConnectionTestSucceeded -> Text(
                stringResource(R.string.network_proxy_test_ok, test.statusCode, test.elapsedMillis),
                Modifier.padding(horizontal = 16.dp).testTag("network_proxy_test_result"), color = MaterialTheme.colorScheme.primary,
            )
            is ConnectionTestFailed -> Text(
                stringResource(R.string.network_proxy_test_failed, test.message),
                Modifier.padding(horizontal = 16.dp).testTag("network_proxy_test_result"), color = MaterialTheme.colorScheme.error,
            )
            else -> {}
        }
    }
}

/**
 * The route "membership_restore_order": the order-number field and submit (kind 1) over
 * MembershipViewModel2.restorePurchase; the core's answer shows below it.
 */
@Composable
fun MembershipRestoreOrderScreen(navController: NavHostController) {
    val viewModel: MembershipViewModel2 = graphViewModel()
    val orderNumber = rememberSaveable { mutableStateOf("") }
    val restoreState = remember { mutableStateOf(viewModel.restoreState.value) }
    LaunchedEffect(viewModel) { viewModel.restoreState.collect { restoreState.value = it } }
    // An edited number clears the last answer (the current one, as a rotation restores it, stays).
    LaunchedEffect(viewModel) { snapshotFlow { orderNumber.value }.drop(1).collect { viewModel.resetState() } }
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

/**
 * The playlist page's "play all" and "shuffle" (kind 5): the playlist as a library source, from
 * its start, in the order tapped; an order other than the page's saved one (PlayModeKey.PLAYLIST,
 * which the first commit's PlaylistViewModel reads) is saved as the page's order.
 */
@Composable
fun PlaylistPlayButton(viewModel: PlaylistViewModel, queueViewModel: PlaybackQueueViewModel, tracks: List<MediaTrack>) {
    val playlistId = remember(viewModel) { mutableStateOf<String?>(viewModel.playlistId) }
    val title by viewModel.currentTitle.collectAsState()
    val order by viewModel.sortOrder.collectAsState()
    PlayShuffleButtons(order, onPlay = { chosen ->
        viewModel.setPlayMode(chosen)
        ComposableContentLambda(playlistId, PlaylistDetailState(title), queueViewModel, 5).invoke(TrackSelection(null), tracks, chosen)
    }, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), playTag = "playlistDetail.playButton", shuffleTag = "playlistDetail.shuffleButton")
}
