@file:JvmName("SearchRouteKt")

package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import cn.lormetro.android.core.ffi.QueueBuildSourceKind

/**
 * The route "search": the first commit's search screen (SearchScreensKt.showSearchRoute over
 * SearchViewModel2) in the app's theme. A hit opens its album, artist or playlist, a song hit
 * plays; the back button returns.
 */
@Composable
fun SearchRoute(navController: NavHostController, queueViewModel: PlaybackQueueViewModel) {
    val open = { route: String, item: Any? -> navController.navigate(route + Uri.encode((item as SearchResultItem).id)) }
    val onAlbum: (Any?) -> Unit = { open("album_detail/", it) }
    val onArtist: (Any?) -> Unit = { open("artist_detail/", it) }
    // A song hit plays the search's songs from it (QueueBuildSourceKind.SEARCH_TRACKS, the query as
    // the source); the screen below takes the same view model from the back-stack entry.
    val search: SearchViewModel2 = graphViewModel()
    val onTrack: (Any?) -> Unit = {
        queueViewModel.playLibrarySource(QueueBuildSourceKind.SEARCH_TRACKS, search.queryFlow.value, (it as SearchResultItem).id, PlaybackOrder.SEQUENTIAL)
    }
    val onPlaylist: (Any?) -> Unit = { open("playlist_detail/", it) }
    val onBack: () -> Unit = { navController.popOnce() }
    WithAppTheme {
        SearchScreensKt.showSearchRoute(onAlbum, onArtist, onTrack, onPlaylist, onBack, {}, {}, null, Modifier, currentComposer, 0)
    }
}
