@file:JvmName("AppNavHost")

package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.window.core.layout.WindowSizeClass

/**
 * The app's navigation graph (the routes LambdaDispatcher's case 2 registers), starting at
 * [startDestination] ("welcome" or "main", picked by the start screen). [windowSizeClass] and
 * [isLandscape] shape the screens' layouts; [queueViewModel] is the activity's play queue, which
 * the screens that play music hand their tracks to.
 *
 * Bound so far: "welcome", "main" (the home screen), "albums_list", "album_detail/{albumId}",
 * "artists_list", "artist_detail/{artistId}?serverId={serverId}" and
 * "tracks_list?discoverPreset={discoverPreset}", "personalization", "lyrics_settings",
 * "replay_gain_settings", "playlist_detail/{playlistId}", "favorites" and "search". The other
 * routes of the graph wait for
 * their screens to compile: add_server, server_configuration/new?type={type}&endpoint={endpoint},
 * server_configuration/{serverId},
 * server_management/{serverId}?serverName={serverName}&initialSetup={initialSetup},
 * endpoint_configuration/{serverId}, genre_albums/{genreId}?title={title}, track_detail/{trackId},
 * genre_artists/{genreId}?title={title}, downloads,
 * playback_history, membership, membership_restore_email, membership_restore_order, help,
 * storage_management,
 * online_audio_quality, network_proxy, custom_api, custom_api_test, genres_list,
 * genre_detail/{genreId}, folders?parentId={parentId}&title={title}, radio_list, about,
 * daily_recommendation.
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
    NavHost(navController = navController, startDestination = startDestination) {
        composable("welcome") { WelcomeScreen(navController) }
        composable("main") { HomeScreen(navController) }
        composable("albums_list") { AlbumsListScreen(navController) }
        composable("album_detail/{albumId}") { AlbumDetailScreen(navController) }
        composable("artists_list") { ArtistsListScreen(navController) }
        composable(
            "artist_detail/{artistId}?serverId={serverId}",
            arguments = listOf(navArgument("serverId") { type = NavType.StringType; nullable = true; defaultValue = null }),
        ) { ArtistDetailScreen(navController) }
        composable(
            "tracks_list?discoverPreset={discoverPreset}",
            arguments = listOf(navArgument("discoverPreset") { type = NavType.StringType; nullable = true; defaultValue = null }),
        ) { TracksListScreen(navController, queueViewModel) }
        // The settings pages also open from a "lormetro://<route>" link (an activity intent's data).
        composable("personalization", deepLinks = settingsLink("personalization")) { PersonalizationScreen(navController) }
        composable("lyrics_settings", deepLinks = settingsLink("lyrics_settings")) { LyricsSettingsScreen(navController) }
        composable("replay_gain_settings", deepLinks = settingsLink("replay_gain_settings")) {
            ReplayGainSettingsScreen(navController)
        }
        composable("playlist_detail/{playlistId}") { PlaylistDetailScreen(navController, queueViewModel) }
        composable("search") { SearchRoute(navController) }
        composable("favorites") { FavoritesScreen(navController, queueViewModel) }
        composable("network_proxy", deepLinks = settingsLink("network_proxy")) { NetworkProxyScreen(navController) }
        composable("membership_restore_order", deepLinks = settingsLink("membership_restore_order")) {
            MembershipRestoreOrderScreen(navController)
        }
    }
}

/** The link "lormetro://[route]" that opens a settings page. */
private fun settingsLink(route: String) = listOf(navDeepLink { uriPattern = "lormetro://$route" })
