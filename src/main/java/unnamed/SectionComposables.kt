/*
 * Draws discover-page sections: a full-width column with a header row above a horizontally
 * scrolling row of square tiles, or, while loading, the same header above a progress bar. Both
 * variants share the private header, which gives the title the free width and places the caller's
 * action after it. Tile text comes from two type switches, so the row takes an untyped list of
 * albums, tracks, playlists or artists. Any other item shows its toString as the title and has no
 * subtitle.
 */
@file:JvmName("SectionComposables")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cn.lormetro.android.R
import cn.lormetro.android.core.ffi.AlbumInfo
import cn.lormetro.android.core.ffi.PlaylistInfo
import cn.lormetro.android.core.ffi.TrackInfo

/**
 * A titled row of items on the discover page (for example the recently added albums): the title
 * with a "view all" action, then the items side by side; a click on an item runs [onItemClick]
 * with it. [sectionTag], [itemTag] and [viewAllTag] are the test tags of the section, of each item
 * and of the action. Compact layouts ([isCompact]) use smaller tiles.
 */
@Composable
@JvmName("c")
fun DiscoverSection(
    title: String,
    isCompact: Boolean = false,
    items: List<*>,
    sectionTag: String,
    itemTag: String,
    onViewAll: () -> Unit,
    viewAllTag: String,
    onItemClick: (Any?) -> Unit,
) {
    // The section tag sits on the outer column, so a test finds the header and the row under one
    // node.
    Column(modifier = Modifier.fillMaxWidth().testTag(sectionTag)) {
        SectionHeader(title) {
            TextButton(onClick = onViewAll, modifier = Modifier.testTag(viewAllTag)) {
                Text(stringResource(R.string.section_view_all))
            }
        }
        // The art box below is made square by aspectRatio(1f), so this width also sets its height:
        // compact gives 112 by 112 dp art, otherwise 144 by 144.
        val tileWidth = if (isCompact) 112.dp else 144.dp
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            // No key is passed, so tiles are tracked by their position in the list; the index is
            // unused.
            itemsIndexed(items) { _, item ->
                Column(
                    modifier = Modifier.width(tileWidth).clickable { onItemClick(item) }.testTag(itemTag),
                ) {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(12.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant),
                    ) {
                        // The initial is the first character after trimming, uppercased: " abbey
                        // road" gives "A", while a blank title gives an empty string and the box
                        // stays empty.
                        Text(
                            text = sectionItemTitle(item).trim().take(1).uppercase(),
                            style = MaterialTheme.typography.headlineMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                    // One line with an ellipsis keeps a long name from wrapping inside the fixed
                    // tile width.
                    Text(
                        text = sectionItemTitle(item),
                        style = MaterialTheme.typography.bodyMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(top = 6.dp),
                    )
                    // Only items with an artist get this second line; playlists, artists and
                    // unknown items return null, so their tiles are one line shorter.
                    sectionItemSubtitle(item)?.let {
                        Text(
                            text = it,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}

/** The same section while its items load: the title and a progress bar. */
@Composable
@JvmName("a")
fun DiscoverSectionLoading(title: String, isCompact: Boolean) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // An empty action keeps the header layout without a view-all button.
        SectionHeader(title) {}
        // Vertical padding shrinks from 16 to 8 dp in the compact layout.
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = if (isCompact) 8.dp else 16.dp)
                .height(4.dp),
        )
    }
}

@Composable
private fun SectionHeader(title: String, action: @Composable () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight makes the title take all the width the action leaves, which pushes the action
        // to the row's end.
        Text(text = title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        action()
    }
}

/** The name a section shows for one of its items (albums, tracks, playlists or artists). */
private fun sectionItemTitle(item: Any?): String = when (item) {
    is Album -> item.name
    is AlbumInfo -> item.name
    is TrackInfo -> item.name
    is PlaylistInfo -> item.name
    is ArtistSummary -> item.name
    else -> item?.toString().orEmpty()
}

/**
 * Albums show their artist; core albums and tracks show the joined artists text and fall back to
 * the single artist name when that text is blank, so "" gives artistName.
 */
private fun sectionItemSubtitle(item: Any?): String? = when (item) {
    is Album -> item.artist
    is AlbumInfo -> item.artistsDisplay.ifBlank { item.artistName }
    is TrackInfo -> item.artistsDisplay.ifBlank { item.artistName }
    else -> null
}
