@file:JvmName("SearchBar")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.QueueMusic
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// SettingsPageContent's SearchBar: the about page's info icon, the mix row's icon and the search
// field of kind 4.

/** Material's Outlined.Info. */
fun infoIcon(): ImageVector = Icons.Outlined.Info

/**
 * The search field (kind 4): a bar [dimension] dp high showing the query slot [content] and
 * the playing [title]; tapping it calls [onClick].
 */
@Composable
fun searchField(
    dimension: Float,
    modifier: Modifier?,
    onClick: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onFocus: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") onBlur: (Any?) -> Any?,
    content: Any,
    @Suppress("UNUSED_PARAMETER") onQueryChange: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") onSearch: (Any?) -> Any?,
    title: String?,
    playing: Boolean,
) {
    androidx.compose.foundation.layout.Row(
        (modifier ?: Modifier).fillMaxWidth().height(dimension.dp).clickable(onClick = onClick).testTag("search_field"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, androidx.compose.runtime.currentComposer, 0)
        if (title != null) MaterialText(if (playing) "▶ $title" else title, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** Material's AutoMirrored.Outlined.QueueMusic (mix with other apps' audio). */
fun mixIcon(): ImageVector = Icons.AutoMirrored.Outlined.QueueMusic
