@file:JvmName("FavoriteTabs")

package unnamed

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cn.lormetro.android.R

/** One tab of a tab row, for the Java screens (material3's Tab takes colors, which Java can't pass). */
@Composable
@JvmName("tab")
fun ScreenTab(selected: Boolean, onClick: () -> Unit, modifier: Modifier, label: @Composable () -> Unit) {
    Tab(selected = selected, onClick = onClick, modifier = modifier, text = label)
}

/** The favourites screen's label of [tab], with the number of starred entries it lists. */
@Composable
@JvmName("label")
fun FavoritesTabLabel(tab: FavoritesTab, count: Int) {
    val text = when (tab) {
        FavoritesTab.TRACKS -> R.string.favorites_tab_tracks
        FavoritesTab.ALBUMS -> R.string.favorites_tab_albums
        FavoritesTab.ARTISTS -> R.string.favorites_tab_artists
    }
    Text(stringResource(text, count))
}
