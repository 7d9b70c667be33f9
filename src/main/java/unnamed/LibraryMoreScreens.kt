/*
 * Draws the library's secondary browse screens, each reached by a navigation route: genres, a
 * genre's albums and artists, internet radio stations, downloads and play history. Each screen
 * gets its view model from graphViewModel, collects its state flow into Compose state and draws
 * inside BrowseScaffold. The list screens pass that state through LoadStateBox with a test-tag
 * prefix, an empty message and the view model's refresh, and only the loaded list reaches their
 * content lambda. Taps build route strings with every id and title passed through Uri.encode. The
 * download and history screens instead wrap a prebuilt body in a composable lambda remembered
 * under a fixed group key.
 */
@file:JvmName("LibraryMoreScreens")

package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cn.lormetro.android.R

// The screens of the routes genres_list, genre_albums, folders, radio_list (plain screens over
// their view models: the first commit holds no body that compiles for them), playback_history
// (the first commit's body, ScreenContentLambda3 kind 1) and downloads (the first commit's body,
// DownloadContent kind 0, over ItemLocation).

/** The route "genres_list": the library's genres; a genre opens its albums, its detail button its detail, its artists button its artists. */
@Composable
fun GenresListScreen(navController: NavHostController) {
    val viewModel: GenresListViewModel = graphViewModel()
    // Reading the StateFlow through the delegate means each new state value recomposes the
    // scaffold and everything below it.
    val state by viewModel.state.collectAsState()
    BrowseScaffold(stringResource(R.string.library_genres), navController) { padding ->
        LoadStateBox(state, padding, "genres", stringResource(R.string.genres_empty), viewModel::refresh) { genres ->
            LazyColumn(Modifier.fillMaxSize().testTag("genres.list")) {
                // Rows are keyed by genre id, so they keep their identity and scroll place when a
                // refresh reorders the list; two genres with the same id would make the lazy list
                // fail on the duplicate key.
                items(genres, key = { it.id }) { genre ->
                    ListItem(
                        headlineContent = { Text(genre.name) },
                        supportingContent = { Text(stringResource(R.string.genre_summary, genre.albumCount, genre.trackCount)) },
                        trailingContent = {
                            Row {
                                // The genre's detail (genre_detail/{genreId}): its tracks, albums and artists.
                                TextButton(
                                    onClick = { navController.navigate("genre_detail/" + Uri.encode(genre.id)) },
                                    Modifier.testTag("genres.detail." + genre.id),
                                ) { Text("详情") }
                                // The genre name travels as an encoded title query, so a name such
                                // as "R&B" becomes "R%26B" and its "&" cannot start a second query
                                // parameter.
                                TextButton(
                                    onClick = {
                                        navController.navigate("genre_artists/" + Uri.encode(genre.id) + "?title=" + Uri.encode(genre.name))
                                    },
                                    Modifier.testTag("genres.artists." + genre.id),
                                ) { Text(stringResource(R.string.library_artists)) }
                            }
                        },
                        modifier = Modifier.testTag("genres.item." + genre.id).clickable {
                            // A tap on the row outside the two buttons opens the genre's albums,
                            // with the same encoded id and title as the artists route.
                            navController.navigate("genre_albums/" + Uri.encode(genre.id) + "?title=" + Uri.encode(genre.name))
                        },
                    )
                }
            }
        }
    }
}

/** The route "genre_albums/{genreId}?title={title}": the genre's albums; an album opens its detail. */
@Composable
fun GenreAlbumsScreen(navController: NavHostController) {
    val viewModel: GenreAlbumsViewModel = graphViewModel()
    val state by viewModel.state.collectAsState()
    // The heading is the view model's title, not a string resource, so each genre's album screen
    // carries its own name.
    BrowseScaffold(viewModel.title, navController) { padding ->
        LoadStateBox(state, padding, "genreAlbums", stringResource(R.string.genre_albums_empty), viewModel::refresh) { albums ->
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize().testTag("genreAlbums.grid"),
                contentPadding = PaddingValues(16.dp),
            ) {
                // The grid has two fixed columns with 16 dp padding, and its cells are keyed by
                // album id; AlbumCard gets the tag prefix "genreAlbums.item." and a callback that
                // opens album_detail with the encoded id.
                items(albums, key = { it.id }) { album ->
                    AlbumCard(album, "genreAlbums.item.") { navController.navigate("album_detail/" + Uri.encode(album.id)) }
                }
            }
        }
    }
}

/** The route "genre_artists/{genreId}?title={title}": the genre's artists; one opens its detail. */
@Composable
fun GenreArtistsScreen(navController: NavHostController) {
    val viewModel: GenreArtistsViewModel = graphViewModel()
    val state by viewModel.state.collectAsState()
    // The heading comes from the view model's title, as on the genre albums screen.
    BrowseScaffold(viewModel.title, navController) { padding ->
        LoadStateBox(state, padding, "genreArtists", stringResource(R.string.artists_empty), viewModel::refresh) { artists ->
            LazyColumn(Modifier.fillMaxSize().testTag("genreArtists.list")) {
                items(artists, key = { it.id }) { artist ->
                    ListItem(
                        headlineContent = { Text(artist.name) },
                        supportingContent = { Text(stringResource(R.string.artist_summary, artist.albumCount, artist.trackCount)) },
                        modifier = Modifier.testTag("genreArtists.item." + artist.id).clickable {
                            // Only the artist id goes into the detail route; no title is passed.
                            navController.navigate("artist_detail/" + Uri.encode(artist.id))
                        },
                    )
                }
            }
        }
    }
}

/** The route "radio_list": the server's internet radio stations; a tap plays one. */
@Composable
fun RadioListScreen(navController: NavHostController, queueViewModel: PlaybackQueueViewModel) {
    val viewModel: RadioListViewModel = graphViewModel()
    val state by viewModel.state.collectAsState()
    // The play error is a separate flow from the load state, so a failed play shows above the
    // stations without replacing the loaded list.
    val playError by viewModel.playError.collectAsState()
    // A station is marked while the player plays it (not once paused or ended).
    val current by queueViewModel.playbackSnapshot.collectAsState()
    // Both queue flows are needed for the marker: the snapshot's trackId says which item is
    // current and isPlaying says whether it sounds, so a paused station with a matching id shows
    // no marker.
    val running by queueViewModel.isPlaying.collectAsState()
    BrowseScaffold(stringResource(R.string.library_radio), navController) { padding ->
        LoadStateBox(state, padding, "radio", stringResource(R.string.radio_empty), viewModel::refresh) { stations ->
            LazyColumn(Modifier.fillMaxSize().testTag("radio.list")) {
                // The error row is an unkeyed item placed before the keyed station rows and exists
                // only while playError is non-null.
                playError?.let { message ->
                    item { Text(message, Modifier.padding(16.dp).testTag("radio.playError"), color = MaterialTheme.colorScheme.error) }
                }
                // The supporting line falls back from description to homepage URL to stream URL on
                // one ellipsized line, so a station without a description shows its homepage; a
                // tap first starts the playback service and then asks the view model to play that
                // station.
                items(stations, key = { it.id }) { station ->
                    ListItem(
                        headlineContent = { Text(station.name) },
                        supportingContent = { Text(station.description ?: station.homepageUrl ?: station.streamUrl, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                        trailingContent = if (current.trackId == station.id && running) {
                            { Text(stringResource(R.string.radio_playing), Modifier.testTag("radio.playing")) }
                        } else {
                            // Passing null leaves the ListItem with no trailing slot at all rather
                            // than an empty one.
                            null
                        },
                        modifier = Modifier.testTag("radio.item." + station.id).clickable { queueViewModel.startPlaybackService(); viewModel.play(station) },
                    )
                }
            }
        }
    }
}

/** The route "downloads": DownloadContent kind 0 over [ItemLocation]'s state and the core's download tasks. */
@Composable
fun DownloadsScreen(navController: NavHostController) {
    // Three flows feed the body: the view model's state, its selected tab, and the download tasks
    // of its repository.
    val viewModel: ItemLocation = graphViewModel()
    val state by viewModel.state.collectAsState()
    val tab by viewModel.tab.collectAsState()
    val tasks by viewModel.repository.tasks.collectAsState()
    // The arguments are positional, so their order must match DownloadContent's parameters;
    // swapping two Booleans or two nullable strings would still compile. The tab callback's page
    // must be a DownloadTab, since it is cast before selectTab.
    val body = DownloadContent(
        state.isLoading,
        state.noAccount,
        state.errorMessage,
        tab,
        tasks,
        0f,
        { _: Any? -> },
        state.offlineItems,
        PlaybackOrder.SEQUENTIAL,
        { _: Any? -> },
        { page: Any? -> viewModel.selectTab(page as DownloadTab) },
        state.isLoadingOffline,
        state.offlineError,
        { _: Any? -> },
    )
    // rememberComposableLambda keeps one lambda object under this key and swaps in the newly built
    // body on each recomposition; BrowseScaffold's content then invokes it with the padding, the
    // current composer and a changed mask of 0.
    val bodyLambda = rememberComposableLambda(DOWNLOADS_BODY_KEY, true, body)
    BrowseScaffold(stringResource(R.string.library_downloads), navController) { padding ->
        bodyLambda.invoke(padding, currentComposer, 0)
    }
}

/**
 * The route "playback_history": the first commit's body, ScreenContentLambda3 kind 1, over
 * the view model's state: the play statistics and the last plays, most recent first.
 */
@Composable
fun PlaybackHistoryScreen(navController: NavHostController) {
    val viewModel: PlaybackHistoryViewModel = graphViewModel()
    val state by viewModel.state.collectAsState()
    // ScreenContentLambda3 is rebuilt on every recomposition with the newest state, the refresh
    // reference and kind 1, and the remembered lambda under HISTORY_BODY_KEY picks up that new
    // block.
    val body = rememberComposableLambda(HISTORY_BODY_KEY, true, ScreenContentLambda3(0f, state, viewModel::refresh, 1))
    BrowseScaffold(stringResource(R.string.library_history), navController) { padding ->
        body.invoke(padding, currentComposer, 0)
    }
}

/** The group key of the download screen's body. */
private const val DOWNLOADS_BODY_KEY = 1_986_465_723

/** The group key of the play history's body. */
private const val HISTORY_BODY_KEY = 0x5e7303
