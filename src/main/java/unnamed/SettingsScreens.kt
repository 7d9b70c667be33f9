@file:JvmName("SettingsScreens")

package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cn.lormetro.android.R

/**
 * The route "personalization" (J25): the first commit's personalisation sections
 * (PersonalizationSettingsContent 0: playback bar lyrics, 1: discover as home page and the daily
 * recommendation kind, 2: keep the screen awake on lyrics), each in a card, over the
 * navigation entry's [SettingsViewModel]. The first commit holds no body for the screen around
 * the sections (its ScreenArgs kind 5 is missing), so this host is written here. The theme and
 * accent rows (AudioSettingsContent kind 2) are not in the build yet.
 */
@Composable
fun PersonalizationScreen(navController: NavHostController) {
    val viewModel = graphViewModel<SettingsViewModel>()
    val state = viewModel.uiState.collectAsState()
    val lyricsMode = settingsSection(PERSONALIZATION_LYRICS_KEY, PersonalizationSettingsContent(viewModel, state, 0))
    val homePage = settingsSection(PERSONALIZATION_HOME_KEY, PersonalizationSettingsContent(viewModel, state, 1))
    val keepAwake = settingsSection(PERSONALIZATION_AWAKE_KEY, PersonalizationSettingsContent(viewModel, state, 2))
    BrowseScaffold(stringResource(R.string.settings_personalization_title), navController) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Card(Modifier.fillMaxWidth(), content = lyricsMode)
            Card(Modifier.fillMaxWidth(), content = homePage)
            Card(Modifier.fillMaxWidth(), content = keepAwake)
        }
    }
}

/** A first-commit section body (a Function3 over ColumnScope) as a card's composable content. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun settingsSection(key: Int, body: Any): @Composable ColumnScope.() -> Unit =
    rememberComposableLambda(key, true, body) as @Composable ColumnScope.() -> Unit

private const val PERSONALIZATION_LYRICS_KEY = -1_130_455_201
private const val PERSONALIZATION_HOME_KEY = 1_871_304_658
private const val PERSONALIZATION_AWAKE_KEY = 402_993_117
