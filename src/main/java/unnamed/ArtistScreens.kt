/*
 * Two artist pages of the navigation graph, each built on a view model from graphViewModel and on
 * the view model's state flows. The list opens its view model once and asks for the next page when
 * its last row is composed. It shows a spinner, an empty message, a retry or the rows, depending
 * on the RequestState. The detail page refreshes the star when it is entered and waits for the
 * albums before showing anything. It then lays out one two-column grid: the albums first, then a
 * full-width songs section whose rows play through the shared queue.
 */
@file:JvmName("ArtistScreens")

package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cn.lormetro.android.R

/**
 * The route "artists_list": the active server's artists by name over [BrowseViewModel], a
 * page at a time, with the starred-only filter; an artist opens "artist_detail/{artistId}".
 */
@Composable
fun ArtistsListScreen(navController: NavHostController) {
    val viewModel: BrowseViewModel = graphViewModel()
    val items by viewModel.items.collectAsState()
    val starredOnly by viewModel.flagged.collectAsState()
    // Keyed on Unit, so open(null) runs each time the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.open(null) }
    BrowseScaffold(stringResource(R.string.library_artists), navController) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The chip passes the negation of the value it was drawn with, so each tap flips the
            // starred-only filter.
            FilterChip(
                selected = starredOnly,
                onClick = { viewModel.setFlagged(!starredOnly) },
                label = { Text(stringResource(R.string.library_favorites)) },
                modifier = Modifier.padding(horizontal = 16.dp).testTag("artists.starredFilter"),
            )
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The delegated value is bound to a local because a property read through "by"
                // cannot be smart-cast in the branches below.
                when (val state = items) {
                    RequestState.Idle -> CircularProgressIndicator(Modifier.testTag("artists.loading"))
                    // Here Error means nothing was found, and the message says whether the starred
                    // filter is the reason.
                    RequestState.Error -> Text(stringResource(if (starredOnly) R.string.artists_starred_empty else R.string.artists_empty), Modifier.testTag("artists.empty"))
                    is RequestState.Failure -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(state.message, Modifier.testTag("artists.error"))
                        TextButton(onClick = { viewModel.reloadPage(false) }, Modifier.testTag("artists.retryButton")) {
                            Text(stringResource(R.string.action_retry))
                        }
                    }
                    is RequestState.Success -> LazyColumn(Modifier.fillMaxSize().testTag("artists.list")) {
                        // Keys are artist ids, so they must stay unique across appended pages: a
                        // lazy list rejects duplicate keys.
                        itemsIndexed(state.data, key = { _, artist -> artist.id }) { index, artist ->
                            if (index == state.data.lastIndex && !state.finished) {
                                // The effect is keyed on the list size, so it fires once per size.
                                // With 50 rows it fires at index 49; after a page brings the list
                                // to 100 rows, it fires again at index 99. If a load adds nothing,
                                // the size stays the same and it does not fire again.
                                LaunchedEffect(state.data.size) { viewModel.loadMore() }
                            }
                            // The id is URL-encoded so a slash or question mark in it cannot break
                            // the route pattern.
                            ArtistLine(artist) { navController.navigate("artist_detail/" + Uri.encode(artist.id)) }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ArtistLine(artist: ArtistDetails, onClick: () -> Unit) {
    // The merged semantics make accessibility services read the name and summary as one item.
    Column(
        Modifier.fillMaxWidth().testTag("artists.item." + artist.id).clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp).semantics(mergeDescendants = true) {},
    ) {
        Text(artist.name)
        Text(stringResource(R.string.artist_summary, artist.albumCount, artist.trackCount), style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * The route "artist_detail/{artistId}?serverId={serverId}": the artist's name, its star
 * toggle (shown once the artist is loaded), its albums and, under them, its songs over
 * [ArtistDetailViewModel]; an album opens "album_detail/{albumId}", a tapped song plays with the
 * artist's songs as the queue.
 */
@Composable
fun ArtistDetailScreen(navController: NavHostController, queueViewModel: PlaybackQueueViewModel) {
    val viewModel: ArtistDetailViewModel = graphViewModel()
    val artist by viewModel.artist.collectAsState()
    val albums by viewModel.albums.collectAsState()
    val tracks by viewModel.tracks.collectAsState()
    // Empty until the artist loads, and it stays empty if loading fails.
    val title = (artist as? ResultSuccess)?.data?.name ?: ""
    // Remembered derived state, so readers recompose only when "loaded" flips, not on every artist
    // emission.
    val loaded = remember { derivedStateOf { artist is ResultSuccess } }
    val starred = viewModel.starred.collectAsState()
    // refreshStar returns at once while the artist is not loaded, so on first entry the star comes
    // from load(). On later entries it is read again.
    LaunchedEffect(viewModel) { viewModel.refreshStar() }
    // Built once per view model. It is handed the State objects rather than their values, so later
    // changes to loaded and starred reach it without rebuilding.
    val star = remember(viewModel) { ComposableContentLambda(ArtistStarState(viewModel::toggleStar), loaded, starred, 7) }
    BrowseScaffold(title, navController, actions = { star.invoke(this, currentComposer, 0) }) { padding ->
        if (albums == ResultState.Loading) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(Modifier.testTag("artistDetail.albumsLoading"))
            }
            return@BrowseScaffold
        }
        // Retry is load(), which resets and reloads the artist, albums and songs together.
        LoadStateBox(albums, padding, "artistDetail", stringResource(R.string.albums_empty), viewModel::load) { list ->
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize().testTag("artistDetail.albums"),
                contentPadding = PaddingValues(16.dp),
            ) {
                // Album keys are bare ids and song keys carry a "track." prefix, so an album and a
                // song with the same id cannot collide in this one grid.
                items(list, key = { it.id }) { album ->
                    AlbumCard(album, "artistDetail.album.") { navController.navigate("album_detail/" + Uri.encode(album.id)) }
                }
                // The artist's songs, as the first commit's artist page has them (title, spinner, error, empty).
                val line: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(maxLineSpan) }
                // maxLineSpan is 2 in this grid, so the heading and each song fill a whole row
                // below the two-column albums.
                item(span = line) {
                    Text(stringResource(R.string.library_songs), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium)
                }
                // A tapped song plays with the whole loaded song list as the queue.
                when (val songs = tracks) {
                    is ResultSuccess -> items(songs.data, key = { "track." + it.id }, span = { line() }) { track ->
                        TrackLine(track, "artistDetail.track.", queueViewModel) { viewModel.play(queueViewModel, track, songs.data) }
                    }
                    ResultState.Loading -> item(span = line) { CircularProgressIndicator(Modifier.testTag("artistDetail.tracksLoading")) }
                    ResultState.Empty -> item(span = line) {
                        Text(stringResource(R.string.artist_tracks_empty), Modifier.testTag("artistDetail.tracksEmpty"))
                    }
                    is ResultState.Error -> item(span = line) {
                        Text(stringResource(R.string.artist_tracks_error), Modifier.testTag("artistDetail.tracksError"))
                    }
                }
            }
        }
    }
}
