@file:JvmName("StorageScreen")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cn.lormetro.android.R

/**
 * The route "storage_management". The first commit registers the route with no screen body,
 * so this plain page is written over its state and setters ([SettingsViewModel] on
 * [CacheSettingsState]): the stream cache switch (cache.stream_enabled), the cache size limit out
 * of [StorageSizes.gigabyteSteps] (cache.max_bytes, 2-128 GB) and the music roaming toggle
 * (playback.music_roaming_enabled, as the settings page's row of the same setter names it),
 * DispatchLambda#14's member-only setting: without membership the setter ignores it, so
 * the switch stays as stored. Each change is saved in the core config by the view model.
 */
@Composable
fun StorageManagementScreen(navController: NavHostController) {
    val viewModel = graphViewModel<SettingsViewModel>()
    val state by viewModel.uiState.collectAsState()
    val settings = state.settings
    BrowseScaffold("存储与缓存", navController) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            StorageSwitchRow("流媒体缓存", settings.streamCacheEnabled, "storage.streamCacheSwitch", viewModel::setStreamCacheEnabled)
            Text("缓存上限")
            for (step in StorageSizes.gigabyteSteps) {
                val bytes = (step as Number).toLong()
                Row(
                    Modifier.fillMaxWidth()
                        .selectable(settings.cacheMaxBytes == bytes, role = Role.RadioButton) { viewModel.setCacheMaxBytes(bytes) }
                        .testTag("storage.maxSize.${bytes shr 30}"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = settings.cacheMaxBytes == bytes, onClick = null)
                    Text(StorageSizes.formatSize(bytes), Modifier.padding(start = 8.dp))
                }
            }
            StorageSwitchRow(stringResource(R.string.settings_music_roaming_title) + "（会员）", settings.musicRoamingEnabled, "storage.musicRoamingSwitch", viewModel::setMusicRoamingEnabled)
            state.statusText?.let { Text(it, Modifier.testTag("storage.status")) }
        }
    }
}

@Composable
private fun StorageSwitchRow(label: String, checked: Boolean, tag: String, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange, modifier = Modifier.testTag(tag))
    }
}
