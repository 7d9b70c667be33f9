@file:JvmName("HomeScreen")

package unnamed

import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import cn.lormetro.android.R
import kotlinx.coroutines.launch

/**
 * The route "main": the active server's library. Its body is DownloadContent kind 1 over the
 * state of [HomeViewModel] (the playlists, the shortcuts to the library sections, loading and
 * failures, among them "no server set up yet") and [HomeTabViewModel] (the page shown). The view
 * models are the navigation entry's, built by the activity's factory (the DI graph).
 *
 * A shortcut or playlist opens its route on [navController]; a route that is not in the graph yet
 * says so in a snackbar instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(navController: NavHostController) {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val factory = ComposeUtils.l(owner, currentComposer)
    val homeViewModel: HomeViewModel = viewModel(viewModelStoreOwner = owner, factory = factory)
    val tabViewModel: HomeTabViewModel = viewModel(viewModelStoreOwner = owner, factory = factory)

    val content by homeViewModel.contentState.collectAsState()
    val playlists by homeViewModel.playlistsState.collectAsState()
    val sharedPlaylists by homeViewModel.albumsState.collectAsState()
    val shortcuts by homeViewModel.artistsState.collectAsState()
    val sharedLoading by homeViewModel.isLoading.collectAsState()
    val source by homeViewModel.modeState.collectAsState()
    val online by homeViewModel.online.collectAsState()
    val localLibrary by homeViewModel.localLibrary.collectAsState()
    val tab = tabViewModel.tab.collectAsState().value as HomeTab
    // Shown again after another page, home loads the user's playlists again: that page may have
    // made one (the playlist picker's 创建并添加) or changed one's songs.
    var shownBefore by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(homeViewModel) {
        if (shownBefore) homeViewModel.reloadMyPlaylists()
        shownBefore = true
    }

    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val unavailable = stringResource(R.string.home_route_unavailable)
    val open: (String) -> Unit = { route ->
        try {
            navController.navigate(route)
        } catch (e: IllegalArgumentException) {
            // The graph has no destination for this route yet.
            scope.launch { snackbar.showSnackbar(unavailable) }
        }
    }

    val state: HomeState = when (val current = content) {
        is HomeError -> HomeStateError(current.message)
        else -> if (online || localLibrary) HomeStateConnected else HomeStateOffline
    }
    val body = DownloadContent(
        state,
        playlists,
        sharedPlaylists,
        content is HomeLoading,
        sharedLoading,
        shortcuts,
        source == PlaylistSource.SHARED,
        0f,
        tab,
        { playlist: Any? -> open("playlist_detail/" + Uri.encode((playlist as PlaylistDetail).id)) },
        { shortcut: Any? -> open((shortcut as LibraryTab).category.route) },
        { page: Any? -> tabViewModel.setTab(page as HomeTab) },
        { selected: Any? ->
            // The source is set before the shared playlists are asked for, so they load for it.
            homeViewModel.modeState.value = selected as PlaylistSource
            if (selected == PlaylistSource.SHARED) {
                homeViewModel.reloadPlaylist()
            }
        },
        { homeViewModel.refresh(true) },
    )
    val bodyLambda = rememberComposableLambda(HOME_BODY_KEY, true, body)
    // The pages open routes (the Discover page's daily recommendation and albums) through [open].
    CompositionLocalProvider(LocalRouteOpener provides open) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.home_title)) },
                    // The search entry: the route "search".
                    actions = {
                        IconButton(onClick = { open("search") }, Modifier.testTag("home.search")) {
                            Icon(Icons.Filled.Search, stringResource(R.string.search_title))
                        }
                        // The active server's libraries, name and removal.
                        homeViewModel.currentServerId?.let { id ->
                            IconButton(onClick = { open("server_management/" + Uri.encode(id)) }, Modifier.testTag("home.manageServer")) {
                                Icon(Icons.Filled.Dns, "管理服务器")
                            }
                        }
                        // A new playlist on the active server (the first commit's home body has no create button).
                        if (homeViewModel.currentServerId != null) {
                            var creating by rememberSaveable { mutableStateOf(false) }
                            IconButton(onClick = { creating = true }, Modifier.testTag("home.createPlaylist")) { Icon(Icons.AutoMirrored.Filled.PlaylistAdd, "新建歌单") }
                            if (creating) CreatePlaylistDialog(homeViewModel) { creating = false }
                        }
                        // A server is added from here, also when none is set up yet.
                        IconButton(onClick = { open("add_server") }, Modifier.testTag("home.addServer")) { Icon(Icons.Filled.Add, "添加服务器") }
                        // The graph registers the settings pages' routes, and no screen
                        // of the first commit lists them (its settings page has no body): this menu does.
                        var settingsOpen by remember { mutableStateOf(false) }
                        IconButton(onClick = { settingsOpen = true }, Modifier.testTag("home.settings")) { Icon(Icons.Filled.Settings, "设置") }
                        DropdownMenu(expanded = settingsOpen, onDismissRequest = { settingsOpen = false }) {
                            for ((route, label) in SETTINGS_PAGES) {
                                DropdownMenuItem(
                                    text = { Text(label) },
                                    onClick = { settingsOpen = false; open(route) },
                                    modifier = Modifier.testTag("home.settings.$route"),
                                )
                            }
                        }
                    },
                )
            },
            snackbarHost = { SnackbarHost(snackbar) },
        ) { padding ->
            bodyLambda.invoke(padding, currentComposer, 0)
        }
    }
}

/** The settings pages the graph binds, by route, with their menu labels. */
private val SETTINGS_PAGES = listOf(
    "personalization" to "个性化",
    "playback_settings" to "播放",
    "lyrics_settings" to "歌词",
    "replay_gain_settings" to "回放增益",
    "network_proxy" to "网络代理",
    "storage_management" to "存储与缓存",
    "online_audio_quality" to "在线音质",
    "custom_api" to "自定义接口",
    "membership" to "会员",
    "help" to "帮助",
    "about" to "关于",
)

/** The group key of the home screen's body. */
private const val HOME_BODY_KEY = 1_702_113_357
