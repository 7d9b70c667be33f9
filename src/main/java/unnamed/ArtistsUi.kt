/*
 * Draws artists as small round-initial tiles and groups them by role. RoleFilterSection builds a
 * header row with the role's name and a view-all button, then a horizontal lazy row of tiles. A
 * tap on a tile is forwarded with its artist, while a long press does nothing here. isLandscape
 * only sets the tile size.
 */
@file:JvmName("ArtistsUi")

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cn.lormetro.android.R

/**
 * The artists credited with one role (for example composers) on an artist page: the role's name
 * with a "view all" action, then the artists in a row. Tablet-sized devices ([isLandscape]) get
 * larger items.
 */
@Composable
fun RoleFilterSection(
    artists: List<ArtistSummary>,
    roleName: String,
    isLandscape: Boolean,
    onArtistClick: (ArtistSummary) -> Unit,
    onViewAll: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().testTag("artists.roleSection")) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the name the width left after the button, keeping the button at the
            // row's end; a long name wraps rather than pushing it.
            Text(
                text = roleName,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )
            TextButton(onClick = onViewAll, modifier = Modifier.testTag("artists.roleSection.viewAll")) {
                Text(stringResource(R.string.section_view_all))
            }
        }
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            // Tiles are keyed by artist id, so ids must be unique within a role. The long-click
            // handler passed in is an empty lambda.
            items(artists, key = { it.id }) { artist ->
                ArtistItemCompact(artist, { onArtistClick(artist) }, {}, isLandscape, Modifier)
            }
        }
    }
}

/**
 * One artist as a small tile: a round badge with the name's first letter and the name under it.
 * A click opens the artist; a long click runs [onLongClick].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ArtistItemCompact(
    artist: ArtistSummary,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    isLandscape: Boolean,
    modifier: Modifier,
) {
    // One size sets both the tile width and the badge diameter, so the name under the badge never
    // runs wider than the badge.
    val size = if (isLandscape) 96.dp else 72.dp
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .width(size)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .testTag("artists.item"),
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.size(size).clip(CircleShape).background(MaterialTheme.colorScheme.secondaryContainer),
        ) {
            // Surrounding spaces are trimmed before the first character is taken, so " ada" shows
            // "A"; an empty or blank name leaves the badge empty.
            Text(
                text = artist.name.trim().take(1).uppercase(),
                style = MaterialTheme.typography.headlineSmall,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
            )
        }
        // Held to one centred line, so a long name ends in an ellipsis instead of growing the
        // tile.
        Text(
            text = artist.name,
            style = MaterialTheme.typography.bodySmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}
