package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import cn.lormetro.android.R
import kotlinx.coroutines.flow.StateFlow

// Route hosts of ScreenContentLambda3's page bodies (the first commit holds the bodies, kind 0 the
// custom API test page and the default kind the proxy page, but not the scaffolds around them):
// each puts the body under a scaffold with a back button, over its view model's state.

/** [flow] as the MutableState the bodies read (ScreenContentLambda3 casts its state to MutableState). */
@Composable
private fun <T> mirrored(flow: StateFlow<T>): MutableState<T> {
    val state = remember(flow) { mutableStateOf(flow.value) }
    LaunchedEffect(flow) { flow.collect { state.value = it } }
    return state
}

/**
 * The route "custom_api_test": kind 0 over CustomApiTestViewModel; the test goes to the API
 * URLs saved on the custom API page, "use the current song" takes the play queue's song.
 */
@Composable
fun CustomApiTestScreen(navController: NavHostController, queueViewModel: PlaybackQueueViewModel) {
    val viewModel: CustomApiTestViewModel = graphViewModel()
    SideEffect { viewModel.currentSong = { queueViewModel.uiState.value.currentTrack } }
    // With "use the current song" on, the fields follow the song as it changes.
    val playing = queueViewModel.uiState.collectAsState().value.currentTrack?.id
    LaunchedEffect(playing) { if (viewModel.state.value.b) viewModel.setUseCurrentSong(true) }
    val state = mirrored(viewModel.state)
    val body = rememberComposableLambda(CUSTOM_API_TEST_BODY_KEY, true, ScreenContentLambda3(0f, viewModel, state))
    BrowseScaffold("自定义接口测试", navController) { padding ->
        body.invoke(padding, currentComposer, 0)
    }
}

/**
 * The route "network_proxy": the default kind over the proxy view model (CacheSettingsHolder):
 * the switch and address (ComposableContentLambda kind 14 inside po5.h), save (its note goes after
 * two seconds, #17) and the connection test to the active server.
 */
@Composable
fun NetworkProxyScreen(navController: NavHostController) {
    val viewModel: CacheSettingsHolder = graphViewModel()
    val state = mirrored(viewModel.state)
    val note by remember { derivedStateOf { state.value.successMessage } }
    LaunchedEffect(note) { viewModel.clearSuccessMessage() }
    val body = rememberComposableLambda(NETWORK_PROXY_BODY_KEY, true, ScreenContentLambda3(0f, viewModel, state, 2))
    BrowseScaffold(stringResource(R.string.network_proxy_title), navController) { padding ->
        body.invoke(padding, currentComposer, 0)
    }
}

private const val CUSTOM_API_TEST_BODY_KEY = 0x5e7301
private const val NETWORK_PROXY_BODY_KEY = 0x5e7302
