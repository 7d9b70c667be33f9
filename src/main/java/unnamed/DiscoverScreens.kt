@file:JvmName("DiscoverScreens")

package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cn.lormetro.android.R
import cn.lormetro.android.core.ffi.DailyRecommendationKind

// The Discover page of the home screen and the route "daily_recommendation", over
// DiscoverViewModel. Plain screens: the first commit's discover body (ComposableSlot and
// ScreenContentLambda's merged lambdas) is not in the build; of its sections, "recently added"
// (ScreenContentLambda2) is.

/** Opens a route of the app's navigation graph (the home screen provides it to its pages). */
val LocalRouteOpener = staticCompositionLocalOf<(String) -> Unit> { {} }

/** The app's play queue, for the home screen's pages (the navigation host provides it). */
val LocalPlaybackQueue = staticCompositionLocalOf<PlaybackQueueViewModel?> { null }

/** Plays [track] with [tracks] as the queue, on the server the Discover page was loaded for. */
private fun DiscoverViewModel.play(queueViewModel: PlaybackQueueViewModel, track: MediaTrack, tracks: List<MediaTrack>) {
    serverId?.let { serverId -> queueViewModel.playFromList(track, tracks, serverId) }
}

/**
 * The Discover page: today's recommendation (opens "daily_recommendation"), the recently added
 * albums (each opens its detail) and the songs played last (a song plays with them as the
 * queue); a reload loads it all again.
 */
@Composable
fun DiscoverPage(modifier: Modifier = Modifier) {
    val viewModel: DiscoverViewModel = graphViewModel()
    val open = LocalRouteOpener.current
    val queueViewModel = LocalPlaybackQueue.current
    val state by viewModel.tracksState.collectAsState()
    val daily by viewModel.recommendedTracks.collectAsState()
    val dailyAlbums by viewModel.recommendedAlbums.collectAsState()
    val dailyKind by viewModel.dailyKind.collectAsState()
    val albums by viewModel.albums.collectAsState()
    val albumsSection by viewModel.albumsSection.collectAsState()
    val recent by viewModel.recentTracks.collectAsState()
    // A load that failed (one while home's first load failed too) is tried again when the page is
    // shown again, as after home's retry.
    LaunchedEffect(viewModel) { if (state is LoadState.Error) viewModel.loadDiscoverData() }
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        when (val current = state) {
            LoadState.Loading -> CircularProgressIndicator(Modifier.testTag("discover.loading"))
            is LoadState.Error -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(current.message, Modifier.testTag("discover.error"), color = MaterialTheme.colorScheme.error)
                TextButton(onClick = viewModel::loadDiscoverData, Modifier.testTag("discover.retryButton")) {
                    Text(stringResource(R.string.action_retry))
                }
            }
            LoadState.Loaded -> LazyColumn(Modifier.fillMaxSize().testTag("discover.page")) {
                item {
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.discover_daily), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                        TextButton(onClick = viewModel::loadDiscoverData, Modifier.testTag("discover.reload")) {
                            Text(stringResource(R.string.discover_reload))
                        }
                    }
                    Card(
                        Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth().testTag("discover.daily")
                            .clickable { open("daily_recommendation") },
                    ) {
                        Column(Modifier.padding(16.dp)) {
                            Text(
                                if (dailyKind == DailyRecommendationKind.TRACKS) stringResource(R.string.discover_daily_summary, daily.size)
                                else stringResource(R.string.discover_daily_albums_summary, dailyAlbums.size),
                            )
                            Text((daily.map { it.name } + dailyAlbums.map { it.name }).take(3).joinToString(" · "), style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                }
                // The newest albums: the first commit's "recently added" section (ScreenContentLambda2's
                // default kind); "view all" opens the albums newest first, an album its detail.
                item {
                    val openAlbum = { album: Any? -> open("album_detail/" + Uri.encode((album as Album).id)) }
                    ScreenContentLambda2(albumsSection, { open("albums_list?discoverPreset=recently_added") }, openAlbum, albums, false).invoke(currentComposer, 0)
                }
                if (recent.isNotEmpty()) {
                    item { SectionTitle(stringResource(R.string.discover_recent)) }
                    val tracks = recent.filterIsInstance<MediaTrack>()
                    items(tracks, key = { "recent-" + it.id }) { track ->
                        TrackLine(track, "discover.recent.", queueViewModel) { queueViewModel?.let { viewModel.play(it, track, tracks) } }
                    }
                }
            }
        }
    }
}

/** An album row; a tap opens its detail. */
@Composable
private fun AlbumLine(album: Album, tagPrefix: String, open: (String) -> Unit) {
    ListItem(
        headlineContent = { Text(album.name) },
        supportingContent = { Text(album.artist) },
        modifier = Modifier.testTag(tagPrefix + album.id).clickable { open("album_detail/" + Uri.encode(album.id)) },
    )
}

@Composable
private fun SectionTitle(text: String) {
    Text(text, Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), style = MaterialTheme.typography.titleMedium)
}

/**
 * The route "daily_recommendation": today's recommended songs, a song plays with the list as
 * its queue; or today's albums, an album opens its detail.
 */
@Composable
fun DailyRecommendationScreen(navController: NavHostController, queueViewModel: PlaybackQueueViewModel) {
    val viewModel: DiscoverViewModel = graphViewModel()
    val state by viewModel.tracksState.collectAsState()
    val tracks by viewModel.recommendedTracks.collectAsState()
    val albums by viewModel.recommendedAlbums.collectAsState()
    val kind by viewModel.dailyKind.collectAsState()
    // The page's play order, kept under PlayModeKey.DAILY_RECOMMENDATION (the first commit's HomeViewModel2).
    val orderModel: HomeViewModel2 = graphViewModel()
    val order by orderModel.sortMode.collectAsState()
    val play: (MediaTrack) -> Unit = { track -> viewModel.play(queueViewModel, track, tracks) }
    BrowseScaffold(stringResource(R.string.discover_daily), navController) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            when (val current = state) {
                LoadState.Loading -> CircularProgressIndicator(Modifier.testTag("daily.loading"))
                is LoadState.Error -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(current.message, Modifier.testTag("daily.error"))
                    TextButton(onClick = viewModel::loadDiscoverData, Modifier.testTag("daily.retryButton")) {
                        Text(stringResource(R.string.action_retry))
                    }
                }
                LoadState.Loaded -> if (tracks.isEmpty() && albums.isEmpty()) {
                    Text(stringResource(if (kind == DailyRecommendationKind.TRACKS) R.string.daily_empty else R.string.daily_albums_empty), Modifier.testTag("daily.empty"))
                } else {
                    LazyColumn(Modifier.fillMaxSize().testTag("daily.list")) {
                        if (tracks.isNotEmpty()) item {
                            PlayShuffleButtons(order, onPlay = { chosen ->
                                orderModel.setPlayMode(chosen)
                                viewModel.serverId?.let { serverId -> queueViewModel.playCatalog(tracks, serverId, chosen) }
                            }, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), playTag = "daily.playAll", shuffleTag = "daily.shuffle")
                        }
                        itemsIndexed(tracks, key = { _, track -> track.id }) { _, track ->
                            TrackLine(track, "daily.item.", queueViewModel) { play(track) }
                        }
                        items(albums, key = { "album-" + it.id }) { album ->
                            AlbumLine(album, "daily.album.") { route -> navController.navigate(route) }
                        }
                    }
                }
            }
        }
    }
}
