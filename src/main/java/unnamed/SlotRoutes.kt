package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import cn.lormetro.android.R

private const val CUSTOM_API_BODY_KEY = 0x5c07a1
private const val FOLDERS_BODY_KEY = 0x5c07a2

/**
 * The route "custom_api": the first commit's custom lyrics/cover API page
 * (ScreenContentLambda kind 0) over [SettingsViewModel]'s custom API state; its test row opens
 * "custom_api_test" where the graph has that route.
 */
@Composable
fun CustomApiScreen(navController: NavHostController) {
    val viewModel = graphViewModel<SettingsViewModel>()
    LaunchedEffect(viewModel) { viewModel.loadCustomApi() }
    val state = viewModel.customApiState.collectAsState()
    val openTest: () -> Unit = remember(navController) {
        { if (navController.graph.findNode("custom_api_test") != null) navController.navigate("custom_api_test") }
    }
    val body = rememberComposableLambda(CUSTOM_API_BODY_KEY, true, ScreenContentLambda(0f, state, viewModel, openTest))
    BrowseScaffold("\u81ea\u5b9a\u4e49\u63a5\u53e3", navController) { padding ->
        body.invoke(padding, currentComposer, 0)
    }
}

/**
 * The route "folders?parentId={parentId}&title={title}": the first commit's folder list
 * (ScreenContentLambda kind 1) over [FoldersViewModel]; a folder opens the same route for it,
 * retry reloads.
 */
@Composable
fun FolderListScreen(navController: NavHostController) {
    val viewModel: FoldersViewModel = graphViewModel()
    val state by viewModel.state.collectAsState()
    val open = remember(navController) {
        NavigationHandler { folder ->
            navController.navigate("folders?parentId=" + Uri.encode(folder.id) + "&title=" + Uri.encode(folder.name))
        }
    }
    val retry: () -> Unit = remember(viewModel) { { viewModel.refresh() } }
    val body = rememberComposableLambda(FOLDERS_BODY_KEY, true, ScreenContentLambda(state, 0f, open, retry))
    BrowseScaffold(viewModel.title ?: stringResource(R.string.library_folders), navController) { padding ->
        body.invoke(padding, currentComposer, 0)
    }
}
