@file:JvmName("SearchRouteKt")

package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

/**
 * The route "search" (J17): the first commit's search screen (SearchScreensKt.showSearchRoute over
 * SearchViewModel2) in the app's theme. A hit opens its album, artist or playlist; the back button
 * returns.
 */
@Composable
fun SearchRoute(navController: NavHostController) {
    val open = { route: String, item: Any? -> navController.navigate(route + Uri.encode((item as SearchResultItem).id)) }
    val onAlbum: (Any?) -> Unit = { open("album_detail/", it) }
    val onArtist: (Any?) -> Unit = { open("artist_detail/", it) }
    // A song hit has no play path yet (QueueBuildSourceKind.SEARCH_TRACKS waits for the queue builder).
    val onTrack: (Any?) -> Unit = {}
    val onPlaylist: (Any?) -> Unit = { open("playlist_detail/", it) }
    val onBack: () -> Unit = { navController.popBackStack() }
    WithAppTheme {
        SearchScreensKt.showSearchRoute(onAlbum, onArtist, onTrack, onPlaylist, onBack, {}, {}, null, Modifier, currentComposer, 0)
    }
}
