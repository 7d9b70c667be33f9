@file:JvmName("AlbumScreens")

package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import cn.lormetro.android.R

/** The navigation entry's view model of class [T], built by the activity's factory (the DI graph). */
@Composable
internal inline fun <reified T : ViewModel> graphViewModel(): T {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    return viewModel(viewModelStoreOwner = owner, factory = ComposeUtils.l(owner, currentComposer))
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BrowseScaffold(
    title: String,
    navController: NavHostController,
    actions: @Composable RowScope.() -> Unit = {},
    body: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title, Modifier.testTag("browse.title")) },
                navigationIcon = {
                    TextButton(onClick = { navController.popOnce() }, Modifier.testTag("browse.back")) {
                        Text(stringResource(R.string.action_back))
                    }
                },
                actions = actions,
            )
        },
        content = body,
    )
}

/** Loading, empty, failed (with a retry) or [content] for a loaded [state]. */
@Composable
internal fun <T> LoadStateBox(
    state: ResultState<T>,
    padding: PaddingValues,
    tag: String,
    emptyText: String,
    onRetry: () -> Unit,
    content: @Composable (T) -> Unit,
) {
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
        when (state) {
            ResultState.Loading -> CircularProgressIndicator(Modifier.testTag("$tag.loading"))
            ResultState.Empty -> Text(emptyText, Modifier.testTag("$tag.empty"))
            is ResultState.Error -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(state.message, Modifier.testTag("$tag.error"))
                TextButton(onClick = onRetry, Modifier.testTag("$tag.retryButton")) {
                    Text(stringResource(R.string.action_retry))
                }
            }
            is ResultSuccess -> content(state.data)
        }
    }
}

/**
 * The route "albums_list": the active server's albums in a two-column grid, in name order
 * (newest added first from Discover's "view all"); the next page loads when the end comes into
 * view, and an album opens "album_detail/{albumId}".
 */
@Composable
fun AlbumsListScreen(navController: NavHostController) {
    val viewModel: AlbumListViewModel = graphViewModel()
    val state by viewModel.state.collectAsState()
    BrowseScaffold(stringResource(R.string.library_albums), navController) { padding ->
        LoadStateBox(state, padding, "albums", stringResource(R.string.albums_empty), viewModel::refresh) { albums ->
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize().testTag("albums.grid"),
                contentPadding = PaddingValues(16.dp),
            ) {
                itemsIndexed(albums, key = { _, album -> album.id }) { index, album ->
                    if (index == albums.lastIndex) {
                        LaunchedEffect(albums.size) { viewModel.loadMore() }
                    }
                    AlbumCard(album, "albums.item.") { navController.navigate("album_detail/" + Uri.encode(album.id)) }
                }
            }
        }
    }
}

@Composable
internal fun AlbumCard(album: Album, tagPrefix: String, onClick: () -> Unit) {
    Card(
        modifier = Modifier.padding(6.dp).fillMaxWidth().testTag(tagPrefix + album.id).clickable(onClick = onClick),
    ) {
        Column(Modifier.padding(12.dp)) {
            Text(album.name, style = MaterialTheme.typography.titleSmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(album.artist, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            val year = album.year?.let { "$it · " } ?: ""
            Text(year + stringResource(R.string.album_track_count, album.trackCount), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * The route "album_detail/{albumId}": [AlbumViewModel] reads the album id from the route and
 * loads the album's tracks, a page at a time, from the active server (the next page when the last
 * song comes into view); servers without albums say so.
 */
@Composable
fun AlbumDetailScreen(navController: NavHostController, queueViewModel: PlaybackQueueViewModel) {
    val viewModel: AlbumViewModel = graphViewModel()
    val header by viewModel.albumUiStateFlow.collectAsState()
    val tracks by viewModel.tracksStateFlow.collectAsState()
    val supported by viewModel.loadingStateFlow.collectAsState()
    // The route carries only the id; the tracks name their album.
    val loaded = (tracks as? ResultSuccess)?.data?.filterIsInstance<MediaTrack>().orEmpty()
    val title = header.name.ifBlank { loaded.firstOrNull()?.albumName ?: "" }
    // A tapped song plays the album from it: the first commit's album track callback
    // (ComposableContentLambda kind 6), which has the core build the queue from the album.
    val play = remember(header.id, title) { ComposableContentLambda(queueViewModel, header.id, title, 6) }
    BrowseScaffold(title, navController) { padding ->
        if (!supported) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.album_unsupported), Modifier.testTag("albumDetail.unsupported"))
            }
            return@BrowseScaffold
        }
        LoadStateBox(tracks, padding, "albumDetail", stringResource(R.string.album_tracks_empty), {
            viewModel.loadAlbum(null)
        }) { _ ->
            LazyColumn(Modifier.fillMaxSize().testTag("albumDetail.tracks")) {
                itemsIndexed(loaded, key = { _, track -> track.id }) { index, track ->
                    if (index == loaded.lastIndex) {
                        LaunchedEffect(loaded.size) { viewModel.loadMore() }
                    }
                    TrackLine(track, queue = queueViewModel) { play.invoke(TrackSelection(track), loaded, PlaybackOrder.SEQUENTIAL) }
                }
            }
        }
    }
}

/**
 * One track of a list: the first commit's track row (TrackRowKt.TrackRow: number badge, title,
 * artist line with the quality tag, rating, duration, favourite mark and, with [onMore], the more
 * button; the playing song marked), tagged [tagPrefix] + the track's id.
 */
@Composable
internal fun TrackLine(
    track: MediaTrack, tagPrefix: String = "albumDetail.track.", queue: PlaybackQueueViewModel? = null,
    onMore: (() -> Unit)? = null, onClick: (() -> Unit)? = null,
) {
    // The favourite mark shows the stars and unstars made since the list loaded (sheet, now playing).
    val shown = queue?.let { it.favoriteTrackIds.collectAsState().value; MediaTrack.withFavorite(track, it.isFavorite(track)) } ?: track
    // The queue's current song gets the row's accent, and its playing indicator while it plays.
    val ui = queue?.uiState?.collectAsState()
    val current by remember(ui, track.id) { derivedStateOf { ui?.value?.currentTrack?.id == track.id } }
    val playing = queue?.isPlaying?.collectAsState()?.value == true
    TrackRowKt.TrackRow(
        shown, onClick ?: {}, Modifier.testTag(tagPrefix + track.id), false, true, true, false, NumberDisplayMode.AUTOMATIC,
        true, onMore, current, current && playing, currentComposer, 0, 0, 0,
    )
}
