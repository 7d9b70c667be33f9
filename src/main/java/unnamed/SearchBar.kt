@file:JvmName("SearchBar")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

private var infoCache: ImageVector? = null
private var mixCache: ImageVector? = null

/** Material's Outlined.Info. */
fun infoIcon(): ImageVector = infoCache ?: simpleIcon(
    "Outlined.Info",
    "M11,7h2v2h-2zM11,11h2v6h-2zM12,2C6.48,2 2,6.48 2,12s4.48,10 10,10 10,-4.48 10,-10S17.52,2 12,2zM12,20c-4.41,0 -8,-3.59 -8,-8s3.59,-8 8,-8 8,3.59 8,8 -3.59,8 -8,8z",
).also { infoCache = it }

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

/** Material's Outlined.QueueMusic (mix with other apps' audio). */
fun mixIcon(): ImageVector = mixCache ?: simpleIcon(
    "Outlined.QueueMusic",
    "M15,6H3v2h12V6zM15,10H3v2h12V10zM3,16h8v-2H3V16zM17,6v8.18C16.69,14.07 16.35,14 16,14c-1.66,0 -3,1.34 -3,3s1.34,3 3,3 3,-1.34 3,-3V8h3V6H17z",
).also { mixCache = it }
