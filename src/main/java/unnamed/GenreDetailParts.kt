/*
 * Lets Java code reach the genre detail screen's Compose calls. GenreDetailUi, ButtonContents and
 * SheetHelpers wrap Compose and Material 3 calls so Java can use them with bare Float dp amounts
 * and Long colors. The callback classes turn the Java side's untyped values into genre playback,
 * actions and navigation. genreSections lays out the whole page from a GenreBodyArgs.
 * KotlinIntrinsics.genreDetailBody builds those args from its long argument list and renders them
 * through GenreDetailBody, while SheetListContent builds them from the screen's State objects to
 * fill an outer lazy list, and SheetContentLambda renders the bottom sheet from the selection and
 * order states.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import cn.lormetro.android.R
import cn.lormetro.android.core.ffi.ArtistInfo

// The pieces GenreDetailContent (the first commit's genre detail content) calls: Compose calls for
// its Java lines, its merged lambda classes (only the kinds it uses) and the genre detail body,
// which the first commit calls (KotlinIntrinsics.genreDetailBody) but does not hold.

/** Compose calls of GenreDetailContent's Java lines. */
object GenreDetailUi {
    @JvmStatic fun fillMaxSize(): Modifier = Modifier.fillMaxSize()
    /**
     * Java passes dp amounts as bare Float, and these helpers turn them into Dp at the call, so 8f
     * becomes 8.dp.
     */
    @JvmStatic fun spacedBy(space: Float): Arrangement.Vertical = Arrangement.spacedBy(space.dp)
    /**
     * Returns the bottom padding as a bare dp number, e.g. 56f for 56.dp, which bottomPadding
     * turns back into PaddingValues.
     */
    @JvmStatic fun bottom(padding: PaddingValues): Float = padding.calculateBottomPadding().value
    @JvmStatic fun bottomPadding(bottom: Float): PaddingValues = PaddingValues(bottom = bottom.dp)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    /**
     * Colors cross to Java as the Long bits of Compose's packed ULong color value; toULong
     * restores the same bits, so a value from background(colors) or error(colors) round-trips to
     * the original Color.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()), RectangleShape)
    @JvmStatic fun background(colors: ColorScheme): Long = colors.background.value.toLong()
    @JvmStatic fun error(colors: ColorScheme): Long = colors.error.value.toLong()

    /** Hides the sheet whose visibility [shown] holds. */
    @JvmStatic fun hide(shown: MutableState<Boolean>): () -> Unit = { shown.value = false }

    /**
     * Read inside composition, so the scheme and typography follow the current MaterialTheme.
     */
    @Composable @JvmStatic fun colors(): ColorScheme = MaterialTheme.colorScheme
    @Composable @JvmStatic fun bodyMedium(): TextStyle = MaterialTheme.typography.bodyMedium

    /**
     * The color arrives as packed bits and is rebuilt into a Color before Text gets it.
     */
    @Composable @JvmStatic fun text(text: String, modifier: Modifier, color: Long, style: TextStyle) {
        Text(text, modifier, color = Color(color.toULong()), style = style)
    }

    @Composable @JvmStatic fun textButton(onClick: () -> Unit, modifier: Modifier, content: @Composable RowScope.() -> Unit) {
        TextButton(onClick = onClick, modifier = modifier, content = content)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable @JvmStatic fun bottomSheet(onDismiss: () -> Unit, sheetState: SheetState, content: SheetContentLambda) {
        // The sheet's ColumnScope and the current composer go to the content lambda by hand, with
        // changed 0 so no argument is marked as unchanged.
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) { content.invoke(this, currentComposer, 0) }
    }
}

/** The retry button's label. */
object ButtonContents {
    /**
     * A composable lambda kept in a field so Java can hand the same RowScope content to
     * textButton; the label is the action_retry string resource.
     */
    @JvmField val retryContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_retry)) }
}

/** The lazy list GenreDetailContent's variant 0 lays out (LazyColumn with its arguments in call order). */
object SheetHelpers {
    /**
     * The parameters keep LazyColumn's order so Java can pass them by position.
     */
    @Composable @JvmStatic fun lazyColumn(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal? = null,
        flingBehavior: FlingBehavior? = null,
        userScrollEnabled: Boolean = true,
        overscrollEffect: Any? = null,
        content: LazyListScope.() -> Unit,
    ) {
        // A null horizontalAlignment becomes Alignment.Start, LazyColumn's own default; the other
        // arguments go through by name.
        LazyColumn(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment ?: Alignment.Start,
            userScrollEnabled = userScrollEnabled,
            content = content,
        )
    }
}

/** The compiled code's source-information marker of the box's content; nothing is recorded without source information. */
object SlotUtils {
    /**
     * Does nothing and returns Unit, whatever it is given.
     */
    @JvmStatic fun render(info: Any?, composer: Composer, changed: Int) = Unit
}

/** A tapped genre track (null: the play button) plays the genre from it, in the chosen order (kind 16). */
class TrackClickLambda(
    private val onPlay: (Triple<String, String?, PlaybackOrder>) -> Unit,
    private val viewModel: SearchViewModel,
    private val order: State<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(track: Any?) {
        // Without a genre id in the view model's region, the tap does nothing.
        val genreId = viewModel.region ?: return
        // A null track (the play button) gives a null start id, so the genre plays from its start;
        // the order is read from the state at tap time, not when the lambda was built.
        onPlay(Triple(genreId, (track as MediaTrack?)?.id, order.value as PlaybackOrder))
    }
}

/** Runs [action] on the genre's id (kind 0: its albums, kind 1: its artists). */
class GenreActionLambda(private val action: (String) -> Unit, private val genreId: String, private val kind: Int) : () -> Unit {
    /**
     * The genre id is fixed when the lambda is built, so every call acts on the same genre.
     */
    override fun invoke() = action(genreId)
}

/** Opens a route from the genre detail, with the current play order (kind 17). */
class NavigationLambda(private val navigate: (String, Any?) -> Unit, private val kind: Int, private val order: State<*>) : (Any?) -> Unit {
    /**
     * The route must be a String or the cast fails; the order passed along is the state's value at
     * the moment of the call.
     */
    override fun invoke(route: Any?) = navigate(route as String, order.value)
}

/** What the genre detail body shows and what its controls call. */
class GenreBodyArgs(
    val tracks: TrackList,
    val artists: List<ArtistInfo>,
    val albums: List<Album>,
    val loadMoreFailed: Boolean,
    val empty: Boolean,
    val order: PlaybackOrder,
    val loadingMore: Boolean,
    val genreName: String,
    val onTrackClick: (Any?) -> Unit,
    val onOrder: (PlaybackOrder) -> Unit,
    val openAlbums: () -> Unit,
    val openArtists: () -> Unit,
    val onNavigate: (Any?) -> Unit,
    val onTrackInfo: ((MediaTrack) -> Unit)?,
    val loadMoreTracks: () -> Unit,
)

/** The genre detail's sections (tags genreDetail.*): header and actions, albums, artists, tracks. */
fun LazyListScope.genreSections(a: GenreBodyArgs) {
    /**
     * Section keys are fixed strings, and list entries carry an album:, artist: or track: prefix,
     * so an album and a track with the same id never clash as LazyColumn keys.
     */
    item(key = "header") {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(a.genreName, Modifier.testTag("genreDetail.title"), style = MaterialTheme.typography.headlineSmall)
            Row {
                TextButton(onClick = { a.onTrackClick(null) }, Modifier.testTag("genreDetail.playButton")) { Text("播放") }
                // The button's text names the current order, and a tap switches to the other:
                // SHUFFLE goes to SEQUENTIAL, anything else goes to SHUFFLE.
                val next = if (a.order == PlaybackOrder.SHUFFLE) PlaybackOrder.SEQUENTIAL else PlaybackOrder.SHUFFLE
                TextButton(onClick = { a.onOrder(next) }, Modifier.testTag("genreDetail.orderButton")) {
                    Text(if (a.order == PlaybackOrder.SHUFFLE) "随机播放" else "顺序播放")
                }
                TextButton(onClick = a.openAlbums, Modifier.testTag("genreDetail.albumsButton")) { Text("专辑") }
                TextButton(onClick = a.openArtists, Modifier.testTag("genreDetail.artistsButton")) { Text("艺人") }
            }
        }
    }
    /**
     * The album and artist sections, headings included, appear only when their list has entries;
     * the tracks heading always shows.
     */
    if (a.albums.isNotEmpty()) {
        item(key = "albums") { Text("专辑 (${a.albums.size})", Modifier.padding(horizontal = 16.dp)) }
        items(a.albums, key = { "album:" + it.id }) { album ->
            ListItem(
                headlineContent = { Text(album.name) },
                supportingContent = { Text(album.artist) },
                modifier = Modifier.testTag("genreDetail.album." + album.id).clickable { a.onNavigate("album_detail/" + Uri.encode(album.id)) },
            )
        }
    }
    if (a.artists.isNotEmpty()) {
        item(key = "artists") { Text("艺人 (${a.artists.size})", Modifier.padding(horizontal = 16.dp)) }
        items(a.artists, key = { "artist:" + it.id }) { artist ->
            ListItem(
                headlineContent = { Text(artist.name) },
                modifier = Modifier.testTag("genreDetail.artist." + artist.id).clickable { a.onNavigate("artist_detail/" + Uri.encode(artist.id)) },
            )
        }
    }
    item(key = "tracks") { Text("歌曲", Modifier.padding(horizontal = 16.dp)) }
    /**
     * The empty note shows when the caller flags the genre as empty or when the loaded track list
     * has no items.
     */
    if (a.empty || a.tracks.items.isEmpty()) {
        item(key = "empty") { Text("此流派暂无歌曲", Modifier.padding(16.dp).testTag("genreDetail.empty")) }
    }
    /**
     * A row's info button exists only when onTrackInfo is non-null; tapping the row plays from
     * that track through onTrackClick.
     */
    items(a.tracks.items, key = { "track:" + it.id }) { track ->
        ListItem(
            headlineContent = { Text(track.title) },
            supportingContent = { Text(track.subtitle) },
            trailingContent = a.onTrackInfo?.let { info ->
                { TextButton(onClick = { info(track) }, Modifier.testTag("genreDetail.trackInfo." + track.id)) { Text("ⓘ") } }
            },
            modifier = Modifier.testTag("genreDetail.track." + track.id).clickable { a.onTrackClick(track) },
        )
    }
    /**
     * The more row exists only while the list reports more pages. A failed load shows a retry
     * button first, a load in flight shows a spinner, and otherwise an effect keyed on the item
     * count asks for the next page. The effect starts each time this branch enters composition or
     * the count changes, so after a page lands (say 50 to 100 tracks) it asks again.
     */
    if (a.tracks.hasMore) {
        item(key = "more") {
            when {
                a.loadMoreFailed -> TextButton(onClick = a.loadMoreTracks, Modifier.testTag("genreDetail.loadMoreRetry")) { Text("加载失败，重试") }
                a.loadingMore -> CircularProgressIndicator(Modifier.padding(16.dp))
                else -> LaunchedEffect(a.tracks.items.size) { a.loadMoreTracks() }
            }
        }
    }
}

/** The genre detail body: [genreSections] in a list tagged genreDetail.list. */
@Composable
fun GenreDetailBody(a: GenreBodyArgs, state: LazyListState, modifier: Modifier) {
    // The list tag goes on the given modifier, and the rows come from genreSections, the same code
    // SheetListContent uses.
    LazyColumn(modifier.testTag("genreDetail.list"), state = state) { genreSections(a) }
}

// Composable lambdas outside a composition are ComposableLambda instances; the Java-facing calls invoke them with the caller's composer.
private val genreBody: @Composable (GenreBodyArgs, LazyListState, Modifier) -> Unit = { a, state, modifier -> GenreDetailBody(a, state, modifier) }

/** The body GenreDetailContent's data branch calls, in its argument order. */
object KotlinIntrinsics {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun genreDetailBody(
        trackList: TrackList, artistList: List<*>, albumList: List<*>, showSheet: Boolean, loadMoreFailed: Boolean,
        empty: Boolean, order: PlaybackOrder, loadingMore: Boolean, listState: LazyListState, genreName: String,
        isFirstLoad: Boolean, headerOffset: Float, onTrackClick: (Any?) -> Unit, onOrder: (Any?) -> Unit,
        onBack: (Any?) -> Unit, openAlbums: () -> Unit, openArtists: () -> Unit, onNavigate: (Any?) -> Unit,
        onTrackInfo: (Any?) -> Unit, loadMoreTracks: () -> Unit, modifier: Modifier, composer: Composer, changed: Int,
    ) {
        // The lists are cast without checks, and the wrappers adapt onOrder and onTrackInfo to the
        // typed callbacks GenreBodyArgs expects; genreBody then runs with the caller's composer
        // and changed 0.
        val args = GenreBodyArgs(
            trackList, artistList as List<ArtistInfo>, albumList as List<Album>, loadMoreFailed, empty, order, loadingMore,
            genreName, onTrackClick, { onOrder(it) }, openAlbums, openArtists, onNavigate, { onTrackInfo(it) }, loadMoreTracks,
        )
        (genreBody as ComposableLambda).invoke(args, listState, modifier, composer, 0)
    }
}

/**
 * The list content of GenreDetailContent's variant 0 (a lazy list over its states): the same
 * sections as the body, from the states' current values.
 */
class SheetListContent(
    private val isLoading: State<*>, private val isError: State<*>, private val isEmpty: State<*>, private val isRefreshing: State<*>,
    private val selection: State<*>, private val showSheet: MutableState<*>, private val extra: State<*>,
    private val onTrackClick: (Any?) -> Unit, private val spec: Any?, private val tracks: MutableState<*>,
    private val artists: MutableState<*>, private val moreState: State<*>, private val onOrder: (Any?) -> Unit,
    private val albums: MutableState<*>, private val genreName: String, private val navigate: (Any?, Any?) -> Unit,
    private val onBack: (Any?) -> Unit, private val isFirstLoad: Boolean,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // Only a DataState with data adds rows; when the tracks state holds anything else, this
        // adds no items to the lazy list.
        val data = (tracks.value as? DataState)?.data ?: return
        // The play order is the isLoading state's value when that is a PlaybackOrder, and
        // SEQUENTIAL otherwise.
        val order = isLoading.value as? PlaybackOrder ?: PlaybackOrder.SEQUENTIAL
        // Flags compare with == true, so a null or non-Boolean state counts as false. isError maps
        // to loadMoreFailed, isEmpty to empty and isRefreshing to loadingMore, and navigation
        // carries the order read above.
        scope.genreSections(GenreBodyArgs(
            data, artists.value as List<ArtistInfo>, albums.value as List<Album>, isError.value == true, isEmpty.value == true,
            order, isRefreshing.value == true, genreName, onTrackClick, { onOrder(it) }, {}, {},
            { navigate(it, order) }, null, {},
        ))
    }
}

/** The bottom sheet of GenreDetailContent's variant 0 (kind 4): the selected item and the play order. */
class SheetContentLambda(private val selection: State<*>, private val kind: Int, private val order: State<*>) :
    (ColumnScope, Composer, Int) -> Unit {
    /**
     * Reads both states on each invocation and renders sheetBody with the current composer, so the
     * sheet shows the latest selection and order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (sheetBody as ComposableLambda).invoke(selection.value, order.value, composer, 0)
    }
}

/**
 * A null selection shows an empty line and any other value shows its toString text; the second
 * line names the order, with anything but SHUFFLE shown as sequential.
 */
private val sheetBody: @Composable (Any?, Any?) -> Unit = { selected, order ->
    Column(Modifier.fillMaxWidth().padding(16.dp).testTag("genreDetail.sheet")) {
        Text(selected?.toString() ?: "")
        Text(if (order == PlaybackOrder.SHUFFLE) "随机播放" else "顺序播放")
    }
}
