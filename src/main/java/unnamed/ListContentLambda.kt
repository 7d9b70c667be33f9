package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The rows of a lazy list of the Java screens, picked by [kind]: 2 the download screen's downloaded
 * songs (download tasks), 3 its offline-playable tracks: ItemRow (or MediaTrack) entries. A tap hands the row's entry to [onClick].
 */
class ListContentLambda(
    private val entries: List<*>,
    private val onClick: Function1<Any?, Unit>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            2, 3 -> scope.items(entries) { entry ->
                // The download screen's rows (ItemRow: a download task or an offline item), or songs.
                val row = entry as? ItemRow
                ListItem(
                    headlineContent = { Text(row?.title ?: (entry as MediaTrack).name) },
                    supportingContent = row?.let { { Text(it.supporting) } },
                    modifier = Modifier
                        .clickable { onClick(entry) }
                        .testTag(if (kind == 2) "download.song" else "download.offlineTrack"),
                )
            }
            else -> throw IllegalArgumentException("ListContentLambda: unknown kind $kind")
        }
    }
}
