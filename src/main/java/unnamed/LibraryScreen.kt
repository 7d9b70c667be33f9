/*
 * Draws the home screen's body: a tab row over two pages, with the library page built here and
 * Discover delegated to DiscoverPage. LibraryContent keeps each page's saveable state keyed by the
 * tab and, for the library page, resolves which playlist list and loading flag to show from
 * sharedSelected. LibraryPage then lays out, in order, an optional offline banner, shortcut cards
 * three to a row, a header with source chips, and finally a spinner, an empty message or the
 * playlists. Clicks only call the callbacks passed in; the displayed tab and source change when
 * the caller passes new values back.
 */
@file:JvmName("LibraryScreen")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import cn.lormetro.android.R

/**
 * The body of the home screen (DownloadContent kind 1) once a server's library is there: the
 * pages ([tab]: the library, or Discover), and on the library page the [shortcuts] to the library
 * sections and the user's [playlists] or the [sharedPlaylists] other users share
 * ([sharedSelected]), each with its own loading flag. [connected] is false while the device has no
 * network: the page then says that it shows what was loaded before. [bottomPadding] (dp) keeps the
 * last rows clear of what overlaps the screen's bottom.
 *
 * The Discover page is [DiscoverPage] (DiscoverViewModel).
 */
@Composable
@JvmName("content")
fun LibraryContent(
    playlists: List<PlaylistDetail>,
    sharedPlaylists: List<PlaylistDetail>,
    loading: Boolean,
    sharedLoading: Boolean,
    shortcuts: List<LibraryTab>,
    sharedSelected: Boolean,
    bottomPadding: Float,
    tab: HomeTab,
    onPlaylistClick: (PlaylistDetail) -> Unit,
    onShortcutClick: (LibraryTab) -> Unit,
    onTabSelected: (HomeTab) -> Unit,
    onSourceSelected: (PlaylistSource) -> Unit,
    connected: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so its padding or size applies before
    // fillMaxSize.
    Column(modifier = modifier.fillMaxSize()) {
        // The selected index is the enum ordinal and the tabs are drawn from HomeTab.entries, so
        // reordering the enum reorders the tabs and keeps the indicator in step.
        PrimaryTabRow(selectedTabIndex = tab.ordinal) {
            HomeTab.entries.forEach { page ->
                Tab(
                    selected = page == tab,
                    onClick = { onTabSelected(page) },
                    modifier = Modifier.testTag("home.tab." + page.name.lowercase()),
                    text = {
                        Text(
                            stringResource(
                                when (page) {
                                    // The when has no else branch, so a new HomeTab entry fails to
                                    // compile until it gets a title here and a page below.
                                    HomeTab.HOME -> R.string.home_tab_library
                                    HomeTab.DISCOVER -> R.string.home_tab_discover
                                },
                            ),
                        )
                    },
                )
            }
        }
        // Each tab's page keeps its scroll while the other one shows.
        val pages = rememberSaveableStateHolder()
        // The provider is keyed by the tab value, so switching pages saves the leaving page's
        // saveable state and restores it when the user returns.
        pages.SaveableStateProvider(tab) {
          when (tab) {
            // The source is resolved before LibraryPage sees it: with sharedSelected true both the
            // list and the loading flag come from the shared pair, so loading=true with
            // sharedLoading=false still shows the shared list rather than a spinner.
            HomeTab.HOME -> LibraryPage(
                playlists = if (sharedSelected) sharedPlaylists else playlists,
                loading = if (sharedSelected) sharedLoading else loading,
                shortcuts = shortcuts,
                sharedSelected = sharedSelected,
                bottomPadding = bottomPadding,
                connected = connected,
                onPlaylistClick = onPlaylistClick,
                onShortcutClick = onShortcutClick,
                onSourceSelected = onSourceSelected,
            )
            // DiscoverPage takes no arguments from here, so none of the library's state or
            // callbacks reach it.
            HomeTab.DISCOVER -> DiscoverPage()
          }
        }
    }
}

/**
 * The playlists and loading flag arrive already chosen for the current source; sharedSelected is
 * still needed for the chips and the empty message.
 */
@Composable
private fun LibraryPage(
    playlists: List<PlaylistDetail>,
    loading: Boolean,
    shortcuts: List<LibraryTab>,
    sharedSelected: Boolean,
    bottomPadding: Float,
    connected: Boolean,
    onPlaylistClick: (PlaylistDetail) -> Unit,
    onShortcutClick: (LibraryTab) -> Unit,
    onSourceSelected: (PlaylistSource) -> Unit,
) {
    // The bottom padding adds bottomPadding to the fixed 16 dp, so a value of 80 gives 96 dp and
    // the last row can scroll clear of what overlaps the bottom.
    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("home.library"),
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp + bottomPadding.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The banner shows whenever connected is false, which is also LibraryContent's default, so
        // a caller that omits the argument shows the banner.
        if (!connected) {
            item(key = "offline") {
                Surface(
                    color = MaterialTheme.colorScheme.secondaryContainer,
                    shape = MaterialTheme.shapes.medium,
                    modifier = Modifier.fillMaxWidth().testTag("home.offlineBanner"),
                ) {
                    Text(
                        stringResource(R.string.home_offline),
                        modifier = Modifier.padding(12.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
        // chunked(3) splits the shortcuts into rows of at most three, so five shortcuts give rows
        // of 3 and 2. Each row is keyed by its first shortcut's key, so shortcut keys must be
        // unique; chunked never yields an empty chunk, so first() cannot fail, and an empty list
        // gives no rows.
        items(shortcuts.chunked(SHORTCUTS_PER_ROW), key = { row -> "shortcuts:" + row.first().key }) { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.fillMaxWidth()) {
                row.forEach { shortcut ->
                    ShortcutCard(shortcut, onShortcutClick, Modifier.weight(1f))
                }
                // The short last row is filled with weighted spacers, one for a row of two, so its
                // cards stay as wide as those of a full row.
                repeat(SHORTCUTS_PER_ROW - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
        // Fixed string keys for the banner, header and status rows, and the "shortcuts:" and
        // "playlist:" prefixes, keep keys from colliding across row types.
        item(key = "playlistsHeader") {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            ) {
                Text(
                    stringResource(R.string.library_playlists),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f),
                )
                // The two chips are exclusive views of sharedSelected; a tap only reports the
                // source, and the selection moves once the caller passes a new sharedSelected.
                FilterChip(
                    selected = !sharedSelected,
                    onClick = { onSourceSelected(PlaylistSource.MY) },
                    label = { Text(stringResource(R.string.home_playlists_mine)) },
                    modifier = Modifier.testTag("home.playlists.mine"),
                )
                FilterChip(
                    selected = sharedSelected,
                    onClick = { onSourceSelected(PlaylistSource.SHARED) },
                    label = { Text(stringResource(R.string.home_playlists_shared)) },
                    modifier = Modifier.testTag("home.playlists.shared"),
                )
            }
        }
        when {
            // Loading takes precedence over the list, so a stale or empty list stays hidden while
            // the chosen source loads; the spinner sits in a box of fixed 96 dp height.
            loading -> item(key = "playlistsLoading") {
                Box(Modifier.fillMaxWidth().height(96.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(Modifier.testTag("home.playlists.loading"))
                }
            }
            // The empty check runs only once loading is false, and its message depends on the
            // selected source.
            playlists.isEmpty() -> item(key = "playlistsEmpty") {
                CenteredMessage(
                    stringResource(if (sharedSelected) R.string.home_playlists_shared_empty else R.string.home_playlists_empty),
                    Modifier.fillMaxWidth().testTag("home.playlists.empty"),
                )
            }
            else -> items(playlists, key = { "playlist:" + it.id }) { playlist ->
                ListItem(
                    headlineContent = { Text(playlist.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    supportingContent = {
                        Text(
                            stringResource(R.string.home_playlist_summary, playlist.trackCount, playlist.owner),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    },
                    leadingContent = { Icon(painterResource(R.drawable.ic_queue_music), contentDescription = null) },
                    modifier = Modifier
                        .clickable { onPlaylistClick(playlist) }
                        .testTag("home.playlist." + playlist.id),
                )
            }
        }
    }
}

/**
 * The caller's modifier carries the row weight, so each card takes an equal share of its row.
 */
@Composable
private fun ShortcutCard(shortcut: LibraryTab, onClick: (LibraryTab) -> Unit, modifier: Modifier) {
    OutlinedCard(onClick = { onClick(shortcut) }, modifier = modifier.testTag("home.shortcut." + shortcut.key)) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp, horizontal = 4.dp),
        ) {
            // The icon's tint is Color.Unspecified, so the drawable keeps its own colors instead
            // of taking the content color.
            Icon(painterResource(shortcut.iconRes), contentDescription = null, modifier = Modifier.size(28.dp), tint = Color.Unspecified)
            Spacer(Modifier.height(6.dp))
            // The title is limited to one ellipsized line so cards in a row keep the same height.
            Text(
                stringResource(shortcut.titleRes),
                style = MaterialTheme.typography.labelLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * This one value sets both the chunk size and the spacer count in LibraryPage, so the two always
 * agree.
 */
private const val SHORTCUTS_PER_ROW = 3
