@file:JvmName("AppNavHost")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import cn.lormetro.android.R
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.window.core.layout.WindowSizeClass

/**
 * The app's navigation graph (the routes LambdaDispatcher's case 2 registers), starting at
 * [startDestination] ("welcome" or "main", picked by the start screen). [windowSizeClass] and
 * [isLandscape] shape the screens' layouts; [queueViewModel] is the activity's play queue, which
 * the screens that play music hand their tracks to.
 *
 * Bound: every route of the graph. "help" is registered with no body and the first commit holds
 * no help text: it is its titled page with nothing under the bar. storage_management has no
 * first-commit body either, its page (StorageManagementScreen) is the app's own, and
 * online_audio_quality's rows are the first commit's (ComposableSlot kind 10) in a host of the
 * app's own (OnlineAudioQualityScreen). Three
 * routes are the app's own: "search" and "now_playing" (the first commit has their screens and no
 * route) and "playback_settings" (the first commit has its section and no page); the page of
 * "membership_restore_email" is the app's own (the first commit registers the
 * route with no body), and so is the track detail's (track_detail/{trackId}: the first commit
 * holds its loader, TrackLoader, and no screen body) and "lyrics_search" (the now-playing
 * menu's lyrics search; the first commit has its view model steps, no screen).
 * No screen of the first commit navigates to the settings routes (its settings page, which lists
 * the sections, has no body or route): home's settings menu opens them.
 */
@Composable
@JvmName("a")
fun AppNavHost(
    windowSizeClass: WindowSizeClass,
    navController: NavHostController,
    queueViewModel: PlaybackQueueViewModel,
    isLandscape: Boolean,
    startDestination: String,
) {
    // The playback bar (NowPlayingBar) sits under every screen but welcome and now playing. The
    // surface gives the screens the theme's content color (now playing's title and buttons take it).
    Surface(Modifier.fillMaxSize()) {
    Column(Modifier.fillMaxSize()) {
    Box(Modifier.weight(1f)) {
    NavHost(navController = navController, startDestination = startDestination) {
        composable("welcome") { WelcomeScreen(navController) }
        composable("main") { CompositionLocalProvider(LocalPlaybackQueue provides queueViewModel) { HomeScreen(navController) } }
        composable(
            "albums_list?discoverPreset={discoverPreset}",
            arguments = listOf(navArgument("discoverPreset") { type = NavType.StringType; nullable = true; defaultValue = null }),
        ) { AlbumsListScreen(navController) }
        composable("album_detail/{albumId}") { AlbumDetailScreen(navController, queueViewModel) }
        composable("artists_list") { ArtistsListScreen(navController) }
        composable(
            "artist_detail/{artistId}?serverId={serverId}",
            arguments = listOf(navArgument("serverId") { type = NavType.StringType; nullable = true; defaultValue = null }),
        ) { ArtistDetailScreen(navController, queueViewModel) }
        composable(
            "tracks_list?discoverPreset={discoverPreset}",
            arguments = listOf(navArgument("discoverPreset") { type = NavType.StringType; nullable = true; defaultValue = null }),
        ) { TracksListScreen(navController, queueViewModel) }
        composable("genres_list") { GenresListScreen(navController) }
        composable(
            "genre_albums/{genreId}?title={title}",
            arguments = listOf(navArgument("title") { type = NavType.StringType; nullable = true; defaultValue = null }),
        ) { GenreAlbumsScreen(navController) }
        composable(
            "genre_artists/{genreId}?title={title}",
            arguments = listOf(navArgument("title") { type = NavType.StringType; nullable = true; defaultValue = null }),
        ) { GenreArtistsScreen(navController) }
        composable(
            "folders?parentId={parentId}&title={title}",
            arguments = listOf(
                navArgument("parentId") { type = NavType.StringType; nullable = true; defaultValue = null },
                navArgument("title") { type = NavType.StringType; nullable = true; defaultValue = null },
            ),
        ) { FolderListScreen(navController) }
        composable("track_detail/{trackId}") { TrackDetailScreen(navController) }
        composable("genre_detail/{genreId}") { GenreDetailScreen(navController, queueViewModel) }
        composable("radio_list") { RadioListScreen(navController, queueViewModel) }
        composable("downloads") { DownloadsScreen(navController) }
        composable("playback_history") { PlaybackHistoryScreen(navController) }
        composable("daily_recommendation") { DailyRecommendationScreen(navController, queueViewModel) }
        composable("personalization") { PersonalizationScreen(navController) }
        composable("playback_settings") { PlaybackSettingsScreen(navController) }
        composable("lyrics_settings") { LyricsSettingsScreen(navController) }
        composable("replay_gain_settings") { ReplayGainSettingsScreen(navController) }
        composable("membership") { MembershipScreen(navController) }
        composable("about") { AboutScreen(navController) }
        composable("custom_api") { CustomApiScreen(navController) }
        composable("playlist_detail/{playlistId}") { PlaylistDetailScreen(navController, queueViewModel) }
        composable("search") { SearchRoute(navController, queueViewModel) }
        composable("favorites") { FavoritesScreen(navController, queueViewModel) }
        composable("now_playing") { NowPlayingHost(navController, queueViewModel) }
        composable("lyrics_search") { LyricsSearchScreen(navController, queueViewModel) }
        composable("add_server") { AddServerScreen(navController) }
        composable(
            "server_configuration/new?type={type}&endpoint={endpoint}",
            arguments = listOf(
                navArgument("type") { type = NavType.StringType; nullable = true; defaultValue = null },
                navArgument("endpoint") { type = NavType.StringType; nullable = true; defaultValue = null },
            ),
        ) { ServerConfigScreen(navController) }
        composable("server_configuration/{serverId}") { ServerConfigScreen(navController) }
        composable(
            "server_management/{serverId}?serverName={serverName}&initialSetup={initialSetup}",
            arguments = listOf(
                navArgument("serverName") { type = NavType.StringType; nullable = true; defaultValue = null },
                navArgument("initialSetup") { type = NavType.BoolType; defaultValue = false },
            ),
        ) { ServerManagementScreen(navController) }
        composable("endpoint_configuration/{serverId}") { EndpointConfigScreen(navController) }
        composable("network_proxy") { NetworkProxyScreen(navController) }
        composable("custom_api_test") { CustomApiTestScreen(navController, queueViewModel) }
        composable("membership_restore_order") { MembershipRestoreOrderScreen(navController) }
        composable("membership_restore_email") { MembershipRestoreEmailScreen(navController) }
        composable("storage_management") { StorageManagementScreen(navController) }
        composable("help") { BrowseScaffold(stringResource(R.string.help_title), navController) {} }
        composable("online_audio_quality") { OnlineAudioQualityScreen(navController) }
    }
    // The app's message bus (network lost and back, refresh failures) over every screen.
    BusMessageSnackbars(Modifier.align(Alignment.BottomCenter))
    }
    NowPlayingBar(navController, queueViewModel)
    }
    }
    // The mobile-data confirmation of a play, over whichever screen started it.
    MobileDataPlaybackConfirmationDialog(queueViewModel, currentComposer, 0)
}

/**
 * Goes back one page, unless a page change is still under way: while a page leaves, its back
 * button still takes taps, and a second tap would pop the page under it too (from the first page
 * of the graph, leaving nothing shown). The page shown is resumed once its change is done (with
 * the activity resumed).
 */
internal fun NavHostController.popOnce() {
    if (isSettled()) popBackStack()
}

/** Whether the page shown is resumed: no page change is under way. */
internal fun NavHostController.isSettled() = currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED
