@file:JvmName("FavoritesScreenKt")

package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cn.lormetro.android.R
import cn.lormetro.android.core.ffi.QueueBuildSourceKind
import kotlinx.coroutines.launch

/**
 * The route "favorites" (the first commit holds FavoritesViewModel but no body for this
 * screen): the active library's starred songs, albums and artists in three tabs, each paged (the
 * next page loads when the end comes into view). A song plays with the starred songs as its
 * queue; an album or artist opens its page.
 */
@Composable
fun FavoritesScreen(navController: NavHostController, queueViewModel: PlaybackQueueViewModel) {
    val viewModel: FavoritesViewModel = graphViewModel()
    LaunchedEffect(viewModel) { viewModel.load() }
    val state by viewModel.uiState.collectAsState()
    val tab by viewModel.tabState.collectAsState()
    val tracks by viewModel.itemsState.collectAsState()
    val albums by viewModel.selectionState.collectAsState()
    val artists by viewModel.draftState.collectAsState()
    // Each tab's scroll outlives the reloads (on each return to the page, and after an unstar).
    val listStates = FavoritesTab.entries.map { rememberLazyListState() }
    BrowseScaffold(stringResource(R.string.library_favorites), navController) { padding ->
        // A song's more button opens the track action sheet; its heart unstars the song, and the
        // lists load again once the server has it.
        var sheetTrack by remember { mutableStateOf<MediaTrack?>(null) }
        val scope = rememberCoroutineScope()
        val unstar: (MediaTrack) -> Unit = { t ->
            // A listed song is starred, whatever its loaded flag says.
            scope.launch { queueViewModel.setFavorite(MediaTrack.withFavorite(t, true), false).join(); viewModel.load() }
        }
        TrackActionHost(sheetTrack, (state as? FavoritesUiState.Ready)?.source?.serverId, queueViewModel,
            onFavoriteChange = unstar) { sheetTrack = null }
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            when (val current = state) {
                FavoritesUiState.Loading -> CircularProgressIndicator(Modifier.testTag("favorites.loading"))
                is FavoritesUiState.Error -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(current.message, Modifier.testTag("favorites.error"))
                    TextButton(onClick = viewModel::load, Modifier.testTag("favorites.retryButton")) {
                        Text(stringResource(R.string.action_retry))
                    }
                }
                is FavoritesUiState.Ready -> Column(Modifier.fillMaxSize()) {
                    // The tabs with their counts: the first commit's TabsContent.
                    PrimaryTabRow(selectedTabIndex = tab.ordinal) {
                        TabsContent(FavoritesTab.entries, tracks.size, albums.size, artists.size, tab) { page: Any? ->
                            viewModel.selectTab(page as FavoritesTab)
                        }.invoke(currentComposer, 0)
                    }
                    // 播放全部 and 随机播放 play the starred songs as the core's source, in the order tapped
                    // (the first commit's PlaybackActionFunction); the order is kept as the page's.
                    if (tab == FavoritesTab.TRACKS && tracks.isNotEmpty()) {
                        PlayShuffleButtons(viewModel.playModeState.collectAsState().value, onPlay = { order ->
                            viewModel.setPlayMode(order)
                            queueViewModel.playLibrarySource(QueueBuildSourceKind.STARRED_TRACKS, current.source.libraryId, null, order)
                        }, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), playTag = "favorites.playAll", shuffleTag = "favorites.shuffle")
                    }
                    val items: List<Any> = when (tab) {
                        FavoritesTab.TRACKS -> tracks
                        FavoritesTab.ALBUMS -> albums
                        FavoritesTab.ARTISTS -> artists
                    }
                    LazyColumn(Modifier.fillMaxSize().testTag("favorites.list"), listStates[tab.ordinal]) {
                        itemsIndexed(items, key = { _, item -> itemKey(item) }) { index, item ->
                            if (index == items.lastIndex) {
                                LaunchedEffect(tab, items.size) { viewModel.loadMore(tab) }
                            }
                            when (item) {
                                is MediaTrack -> TrackLine(item, "favorites.track.", queueViewModel, onMore = { sheetTrack = item }) {
                                    // The page's order holds for a tapped song too (as on a playlist's page).
                                    if (viewModel.playModeState.value == PlaybackOrder.SHUFFLE) {
                                        queueViewModel.playLibrarySource(QueueBuildSourceKind.STARRED_TRACKS, current.source.libraryId, item.id, PlaybackOrder.SHUFFLE)
                                    } else {
                                        queueViewModel.playFromList(item, tracks, current.source.serverId)
                                    }
                                }
                                is Album -> ListItem(
                                    headlineContent = { Text(item.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                                    supportingContent = { Text(item.artist, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                                    modifier = Modifier.fillMaxWidth().testTag("favorites.album." + item.id)
                                        .clickable { navController.navigate("album_detail/" + Uri.encode(item.id)) },
                                )
                                is ArtistSummary -> ListItem(
                                    headlineContent = { Text(item.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                                    modifier = Modifier.fillMaxWidth().testTag("favorites.artist." + item.id)
                                        .clickable { navController.navigate("artist_detail/" + Uri.encode(item.id)) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/** A list entry's key: its kind and id (the lists of the three tabs never share an entry). */
private fun itemKey(item: Any): String = when (item) {
    is MediaTrack -> "track:" + ItemKeySelector(17)(item)
    is Album -> "album:" + ItemKeySelector(15)(item)
    else -> "artist:" + ItemKeySelector(16)(item)
}
