@file:JvmName("StatusViews")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Tab
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement.Vertical
import cn.lormetro.android.R

/*
 * The small status views of the list screens (download screen, DownloadContent kind 0; home
 * screen), callable from the Java screens, plus the layout values those screens build in dp.
 */

/** A progress circle where a list is still loading. */
@Composable
@JvmName("loading")
fun LoadingView(modifier: Modifier) {
    CircularProgressIndicator(modifier = modifier)
}

/** No music server is configured, so there is nothing to list. */
@Composable
@JvmName("noServerView")
fun NoServerView(modifier: Modifier) {
    CenteredMessage(stringResource(R.string.status_no_server), modifier)
}

/** Loading failed, with the reason. */
@Composable
@JvmName("errorView")
fun ErrorView(message: String, modifier: Modifier) {
    CenteredMessage(message, modifier, error = true)
}

/** Nothing was downloaded yet. */
@Composable
@JvmName("emptyView")
fun EmptyView(modifier: Modifier) {
    CenteredMessage(stringResource(R.string.download_empty), modifier)
}

/** Nothing can be played offline yet. */
@Composable
@JvmName("offlineEmptyView")
fun OfflineEmptyView(modifier: Modifier) {
    CenteredMessage(stringResource(R.string.download_offline_empty), modifier)
}

/**
 * "Play all" and "shuffle" over a list: [onPlay] gets the order chosen. [current] is the order the
 * list plays in now, which the matching button shows filled; both are disabled while [busy].
 */
@Composable
@JvmName("playShuffleButtons")
fun PlayShuffleButtons(
    current: PlaybackOrder,
    busy: Boolean = false,
    onPlay: (PlaybackOrder) -> Unit,
    modifier: Modifier,
    playTag: String,
    shuffleTag: String,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        OrderButton(current == PlaybackOrder.SEQUENTIAL, !busy, { onPlay(PlaybackOrder.SEQUENTIAL) }, playTag) {
            Text(stringResource(R.string.action_play_all))
        }
        OrderButton(current == PlaybackOrder.SHUFFLE, !busy, { onPlay(PlaybackOrder.SHUFFLE) }, shuffleTag) {
            Text(stringResource(R.string.action_shuffle))
        }
    }
}

@Composable
private fun OrderButton(filled: Boolean, enabled: Boolean, onClick: () -> Unit, tag: String, label: @Composable () -> Unit) {
    val modifier = Modifier.testTag(tag)
    if (filled) {
        Button(onClick = onClick, enabled = enabled, modifier = modifier) { label() }
    } else {
        OutlinedButton(onClick = onClick, enabled = enabled, modifier = modifier) { label() }
    }
}

/** The download screen's pages, [selected] marked; a tap hands its page to [onSelect]. */
@Composable
@JvmName("downloadTabRow")
fun DownloadTabRow(selected: DownloadTab, onSelect: (DownloadTab) -> Unit) {
    PrimaryTabRow(selectedTabIndex = selected.ordinal) {
        DownloadTab.entries.forEach { tab ->
            Tab(
                selected = tab == selected,
                onClick = { onSelect(tab) },
                modifier = Modifier.testTag("download.tab." + tab.name.lowercase()),
                text = {
                    Text(
                        stringResource(
                            when (tab) {
                                DownloadTab.DOWNLOADS -> R.string.download_tab_downloads
                                DownloadTab.OFFLINE -> R.string.download_tab_offline
                            },
                        ),
                    )
                },
            )
        }
    }
}

/** A message in the middle of its area, in the error color for failures. */
@Composable
fun CenteredMessage(message: String, modifier: Modifier, error: Boolean = false) {
    Column(modifier = modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = message,
            style = MaterialTheme.typography.bodyLarge,
            color = if (error) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }
}

/** Paddings and spacings in dp for the Java screens (Compose's own take Dp, which Java can't pass). */
object LayoutSpacing {
    @JvmStatic
    fun padding(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    @JvmStatic
    fun spacedBy(space: Float): Vertical = Arrangement.spacedBy(space.dp)
}
