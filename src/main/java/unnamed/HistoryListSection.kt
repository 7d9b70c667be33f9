/*
 * Renders a loaded play history as one lazy column: a statistics line built from the stats result,
 * then one list item per playback record in the order given, each keyed and test-tagged by its
 * record id.
 */
@file:JvmName("pm5")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cn.lormetro.android.R

/**
 * The loaded play history as ScreenContentLambda3 kind 1 draws it (pm5.h): the statistics line,
 * then the plays, most recent first, above [bottomPadding].
 */
@Composable
fun h(stats: PlaybackStatsResult, records: List<PlaybackRecord>, bottomPadding: Float, modifier: Modifier) {
    // The float is read as dp, so a bottomPadding of 80f leaves 80.dp below the last item.
    LazyColumn(modifier.testTag("playbackHistory.list"), contentPadding = PaddingValues(bottom = bottomPadding.dp)) {
        item {
            Text(
                stringResource(R.string.history_stats, stats.totalPlayCount, stats.uniqueTrackCount),
                Modifier.fillMaxWidth().padding(16.dp).testTag("playbackHistory.stats"),
                style = MaterialTheme.typography.titleSmall,
            )
        }
        // Record ids must be unique, since LazyColumn rejects duplicate keys; the supporting line
        // drops empty artist or album fields, so an empty artist and album "X" shows just "X",
        // with no separator.
        items(records, key = { it.id }) { record ->
            ListItem(
                headlineContent = { Text(record.title) },
                supportingContent = { Text(listOf(record.artist, record.album).filter { it.isNotEmpty() }.joinToString(" · ")) },
                modifier = Modifier.testTag("playbackHistory.item." + record.id).semantics(mergeDescendants = true) {},
            )
        }
    }
}
